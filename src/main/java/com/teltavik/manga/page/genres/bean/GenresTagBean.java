/*
 * Declares a class with no fields or methods of its own.
 */
package com.teltavik.manga.page.genres.bean;

public class GenresTagBean {
}
