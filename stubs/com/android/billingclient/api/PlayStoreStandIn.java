/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves.
 * The store account the stand-in client reads: it holds no purchase (unpaid) unless a test puts
 * one in with setPurchases.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayStoreStandIn {
    private static final Map<String, List<Purchase>> PURCHASES = new HashMap<>();

    private PlayStoreStandIn() {
    }

    public static synchronized void setPurchases(String skuType, List<Purchase> purchases) {
        PURCHASES.put(skuType, new ArrayList<>(purchases));
    }

    static synchronized List<Purchase> getPurchases(String skuType) {
        List<Purchase> purchases = PURCHASES.get(skuType);
        return purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }
}
