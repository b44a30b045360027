/*
 * Declares an empty class: no fields, no constructor logic and no methods.
 */
package com.teltavik.manga.base.billing;

public class SkuTypeBean {
}
