/*
 * Declares a class with no fields or methods of its own.
 */
package com.teltavik.manga.page.h5.bean;

public class FilePathBean {
}
