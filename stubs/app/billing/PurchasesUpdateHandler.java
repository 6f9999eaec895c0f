package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Stand-in for AppMetrica's purchases-updated listener: the monitor only reads history, so updates
 * are ignored.
 */
public class PurchasesUpdateHandler implements PurchasesUpdatedListener {

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    }
}
