/*
 * Each history query is added to the tracker's pending set before it is sent, so it counts as
 * pending before its answer can arrive. A setup that does not report OK sends no query at all. A
 * query whose answer is not OK stores nothing but is still completed with the tracker.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for AppMetrica's billing connection listener: once connected, it asks for the in-app
 * and subscription purchase history on the worker executor, stores what comes back, and marks each
 * query done with the tracker.
 */
public class BillingConnectionListener implements BillingClientStateListener {

    private final p_2 config;
    private final Executor workExecutor;
    private final Executor callbackExecutor;
    private final BillingClient billingClient;
    private final q_2 utilsProvider;
    private final PendingTaskTracker tracker;

    public BillingConnectionListener(p_2 config, Executor workExecutor, Executor callbackExecutor, BillingClient billingClient, q_2 utilsProvider, PendingTaskTracker tracker) {
        this.config = config;
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
        this.billingClient = billingClient;
        this.utilsProvider = utilsProvider;
        this.tracker = tracker;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        workExecutor.execute(() -> {
            for (String skuType : new String[]{BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS}) {
                PurchaseHistoryResponseListener query = new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult historyResult, List<PurchaseHistoryRecord> records) {
                        if (historyResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            utilsProvider.e().a(skuType, records);
                        }
                        tracker.complete(this);
                    }
                };
                tracker.pendingTasks.add(query);
                billingClient.queryPurchaseHistoryAsync(skuType, query);
            }
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
