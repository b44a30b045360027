/*
 * Declares a class with no fields or methods of its own.
 */
package com.teltavik.manga.page.author.model.bean;

public class BookChapterListBean {
}
