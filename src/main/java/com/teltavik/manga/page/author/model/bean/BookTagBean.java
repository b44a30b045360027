/*
 * Holds a private name field that has a getter but no setter.
 */
package com.teltavik.manga.page.author.model.bean;

public class BookTagBean {
    private String name;

    public String getName() {
        return name;
    }
}
