/*
 * Declares no fields or methods, only an empty nested ItemsBean class.
 */
package com.teltavik.manga.page.mine.bean;

public class IncomeRule {
    public static class ItemsBean {
    }
}
