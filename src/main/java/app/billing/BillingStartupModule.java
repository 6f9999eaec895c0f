/*
 * Holds the context, two executors and the s_2, v_2 and t_2 collaborators, hands each back through
 * the single-letter getters, and starts a billing connection on request. A p_2 listener must be
 * stored through a(p_2) before b() is called; otherwise b() does nothing. b() posts work to the
 * callback executor, and that work builds a BillingClient and starts its connection. The
 * BillingConnectionListener it uses receives the listener, both executors, the client, this module
 * and a PendingTaskTracker bound to that same client.
 */
package app.billing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.f0_2;
import com.android.billingclient.api.f_2;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.r_2;
import com.yandex.metrica.impl.ob.s_2;
import com.yandex.metrica.impl.ob.t_2;
import com.yandex.metrica.impl.ob.v_2;

import app.concurrent.BackgroundTask;

import java.util.concurrent.Executor;

public class BillingStartupModule implements r_2, q_2 {
    @NonNull
    public final Context context;
    @NonNull
    public final Executor workExecutor;
    @NonNull
    public final Executor callbackExecutor;
    @NonNull
    public final s_2 storage;
    @NonNull
    public final v_2 settings;
    @NonNull
    public final t_2 logger;
    @Nullable
    public p_2 listener;

    public BillingStartupModule(
        @NonNull final Context context,
        @NonNull final Executor workExecutor,
        @NonNull final Executor callbackExecutor,
        @NonNull final s_2 storage,
        @NonNull final v_2 settings,
        @NonNull final t_2 logger) {
        this.context = context;
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
        this.storage = storage;
        this.settings = settings;
        this.logger = logger;
    }

    @NonNull
    @Override
    public Executor a() {
        return workExecutor;
    }

    @Override
    public synchronized void a(@Nullable p_2 listener) {
        this.listener = listener;
    }

    @Override
    public void b() throws Throwable {

        // The listener is copied into a local, so the posted task uses the value seen here even if
        // a(p_2) replaces it before the task runs.
        final p_2 currentListener = this.listener;
        if (currentListener != null) {
            callbackExecutor.execute(new BackgroundTask() {
                @Override
                public void performTask() {
                    Context appContext = context;
                    PurchasesUpdateHandler purchasesListener = new PurchasesUpdateHandler();
                    f0_2 clientOptions = new f0_2();
                    // This check runs on the callback executor, so the exception is raised there
                    // and not to the caller of b().
                    if (appContext == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    // Build the billing client and start connecting it
                    final BillingClient billingClient = new f_2(clientOptions, appContext, purchasesListener, null);
                    // The connection listener gets this module plus its own PendingTaskTracker
                    // built on the same client, so both work with the client created just above.
                    billingClient.startConnection(
                        new BillingConnectionListener(
                            currentListener,
                            workExecutor,
                            callbackExecutor,
                            billingClient,
                            BillingStartupModule.this,
                            new PendingTaskTracker(billingClient)
                        )
                    );
                }
            });
        }
    }

    @NonNull
    @Override
    public Executor c() {
        return callbackExecutor;
    }

    @NonNull
    @Override
    public t_2 d() {
        return logger;
    }

    @NonNull
    @Override
    public s_2 e() {
        return storage;
    }

    @NonNull
    @Override
    public v_2 f() {
        return settings;
    }
}
