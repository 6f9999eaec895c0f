/*
 * Checks two billing pieces under Robolectric: BillingStartupModule, which after a receives a p_2
 * value makes b fill the storage's history map with one entry per product type, and
 * PendingTaskTracker, which keeps a billing client connected until every type name it still holds
 * has been completed.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.f0_2;
import com.android.billingclient.api.f_2;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.s_2;
import com.yandex.metrica.impl.ob.t_2;
import com.yandex.metrica.impl.ob.v_2;

import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingMonitorTest {

    @Test
    public void billingMonitorFindsNoPurchases() throws Throwable {
        // A same-thread executor makes both of the module's executors run their work inline, so
        // results land before the next statement instead of on another thread.
        Executor direct = Runnable::run;
        s_2 storage = new s_2();
        BillingStartupModule monitor = new BillingStartupModule(RuntimeEnvironment.getApplication(), direct, direct, storage, new v_2(), new t_2());
        // Without a configuration nothing is asked.
        monitor.b();
        assertTrue(storage.history.isEmpty());

        // The configuration has to come first; only the b call after it leads to entries in the
        // history map.
        monitor.a(new p_2(86400, 86400));
        monitor.b();
        // Anything the query posted to the main looper runs here, before the history map is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Both product types get a key even though neither holds any purchase, so the key set and
        // the empty lists are checked separately.
        assertEquals(Set.of("inapp", "subs"), storage.history.keySet());
        assertTrue(storage.history.get("inapp").isEmpty());
        assertTrue(storage.history.get("subs").isEmpty());
    }

    @Test
    public void connectionEndsOnceTheLastPendingQueryCompletes() {
        f_2 client = new f_2(new f0_2(), RuntimeEnvironment.getApplication(), new PurchasesUpdateHandler(), null);
        client.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult result) {
            }

            public void onBillingServiceDisconnected() {
            }
        });
        // The tracker holds the set of type names still outstanding; completing one of the two
        // leaves the connection ready, and only completing the last ends it, as the two isReady
        // checks show.
        PendingTaskTracker tracker = new PendingTaskTracker(client);
        tracker.pendingTasks.add("inapp");
        tracker.pendingTasks.add("subs");
        tracker.complete("inapp");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isReady());
        tracker.complete("subs");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(client.isReady());
    }
}
