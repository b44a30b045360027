/*
 * Declares no fields or methods; only the type itself is usable.
 */
package com.teltavik.manga.base.db.beans;

public class ReadHistoryBean {
}
