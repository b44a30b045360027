/*
 * Declares a class with no fields or methods of its own.
 */
package com.teltavik.manga.page.discover.bean;

public class DiscoverBannerBean {
}
