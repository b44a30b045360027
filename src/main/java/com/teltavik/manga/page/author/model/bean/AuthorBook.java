/*
 * Declares a class whose only member is an empty nested class.
 */
package com.teltavik.manga.page.author.model.bean;

public class AuthorBook {
    public static class ItemsBean {
    }
}
