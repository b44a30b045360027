/*
 * Wraps a list named list; with no setter, getList returns null on a plain new instance.
 */
package com.teltavik.manga.base.beans;

import java.util.List;

public class ListModel<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
