package com.yandex.metrica.impl.ob;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AppMetrica's billing info storage (obfuscated): the purchase history last read, by
 * SKU type.
 */
public class s_2 {

    public final Map<String, List<PurchaseHistoryRecord>> history = new HashMap<>();

    public synchronized void a(String skuType, List<PurchaseHistoryRecord> records) {
        history.put(skuType, records);
    }
}
