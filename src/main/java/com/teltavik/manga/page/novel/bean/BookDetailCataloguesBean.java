package com.teltavik.manga.page.novel.bean;

import java.util.List;

/**
 * A book's catalogue: its chapters in order.
 */
public class BookDetailCataloguesBean {
    private List<CataloguesBean> catalogues;

    public List<CataloguesBean> getCatalogues() {
        return catalogues;
    }
}
