package com.teltavik.manga.base.mvp;

/**
 * Marker interface with no methods, typed by its presenter.
 */
public interface BaseView<P extends BasePresenter> {
}
