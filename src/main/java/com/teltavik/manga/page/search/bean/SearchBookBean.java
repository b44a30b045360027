/*
 * Declares a public class with no fields or methods.
 */
package com.teltavik.manga.page.search.bean;

public class SearchBookBean {
}
