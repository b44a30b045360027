/*
 * Declares a public class with no fields or methods.
 */
package com.teltavik.manga.page.preferences;

public class PreferenceTagListModels {
}
