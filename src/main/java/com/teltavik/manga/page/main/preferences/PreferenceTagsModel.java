/*
 * Declares a class with no fields or methods of its own.
 */
package com.teltavik.manga.page.main.preferences;

public class PreferenceTagsModel {
}
