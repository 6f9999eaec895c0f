/*
 * Keeps two captured objects and reuses them as the arguments of several callback interfaces, each
 * of which casts the pair to its own types. Which method a caller invokes decides what capture1
 * and capture2 must be, and a mismatch shows up as a ClassCastException at the cast. Neither
 * capture changes after construction.
 */
package app.database;

import com.yandex.mobile.ads.impl.dr0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.qv;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import analytics.AnalyticsObserver;
import consent.ConsentManager;
import androidx.arch.core.util.Function;
import timber.log.Logger;
import media.Format;
import listeners.ListenerGroup;
import sqlite.SqliteDatabase;
import sync.SyncGuard;
import telemetry.DroppedEvent;
import upload.EventUploader;
import userconsent.ConsentError;
import userconsent.ConsentErrorListener;

public final class CallbackAdapter implements Function, SyncGuard.CriticalSection, ListenerGroup.Event, r80.b_2, ConsentErrorListener {
    public final Object capture1;
    public final Object capture2;

    public CallbackAdapter(Object capture1, Object capture2) {
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    /**
     * Runs capture1 as SQL with capture2 as its bind arguments on the given database, and always
     * returns null.
     */
    @Override
    public Object apply(Object o) {
        ((SqliteDatabase) o).execSql((String) capture1, (Object[]) capture2);
        return null;
    }

    /**
     * Stores the error as the status result and publishes it before clearing requestInProgress.
     * Listeners reached through publishStatus therefore still see the request as running.
     */
    @Override
    public void onConsentError(ConsentError it) {
        ConsentManager.ConsentStatus consentStatus = (ConsentManager.ConsentStatus) capture1;
        ConsentManager manager = (ConsentManager) capture2;
        Logger.tag("o").log(it.message);
        consentStatus.result = new ConsentManager.ConsentResult(it.message, it);
        manager.publishStatus(consentStatus);
        manager.requestInProgress = false;
    }

    /**
     * An empty map records nothing. Each entry's Integer value is recorded as that many dropped
     * events under the entry's String key, so a null value fails when unboxed.
     */
    @Override
    public Object execute() {
        EventUploader uploader = (EventUploader) capture1;
        Map counts = (Map) capture2;
        Objects.requireNonNull(uploader);
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            uploader.eventStore.recordDroppedEvent(((Integer) entry.getValue()).intValue(),
                    DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public void invoke(Object o) {
        ((AnalyticsObserver) o).onTrackFormat((AnalyticsObserver.EventTime) capture1, (Format) capture2);
    }

    @Override
    public void a(Object o, qv qvVar) {
        kn.a((kn) capture1, (dr0) capture2, (x8_2) o, qvVar);
    }
}
