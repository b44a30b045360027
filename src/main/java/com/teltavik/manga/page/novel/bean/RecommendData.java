/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.teltavik.manga.page.novel.bean;

public class RecommendData {
}
