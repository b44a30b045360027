/*
 * Wraps a list named items; with no setter, a plain new instance returns null.
 */
package com.teltavik.manga.base.beans;

import java.util.List;

public class CommonBeanWrapper<T> {
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
