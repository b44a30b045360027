/*
 * Declares no fields or methods; only the type itself is usable.
 */
package com.teltavik.manga.base.beans;

public class ConfigBean {
}
