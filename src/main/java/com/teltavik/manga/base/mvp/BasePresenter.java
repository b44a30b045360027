/*
 * Marker interface with no methods; it bounds BaseMvpActivity's presenter type.
 */
package com.teltavik.manga.base.mvp;

public interface BasePresenter {
}
