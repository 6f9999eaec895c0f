/*
 * Exercises the per-kind constants of ConstraintSelector and ValueFactory and the multi-purpose
 * CallbackAdapter, calling one constant or constructor variant per branch and checking the value
 * or side effect each one produces. Every check builds its own inputs, so no call depends on an
 * earlier one.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import analytics.AnalyticsObserver;
import app.args.RatingKindTwo;
import app.database.CallbackAdapter;
import app.database.ConstraintSelector;
import app.database.ValueFactory;
import consent.ConsentManager;
import media.Format;
import telemetry.DroppedEvent;
import upload.EventStore;
import upload.EventUploader;
import userconsent.ConsentError;
import video.VideoDimensions;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseDispatcherBranchesTest {

    @Test
    public void eachKindFamilyValidatesAndRestoresItsOwnType() {
        // Boundary inputs expose each check's rule: an empty string fails KIND_7, zero passes
        // KIND_9, NaN fails KIND_0, and 1.5 fails ValueFactory.KIND_27 while 5L passes KIND_11.
        assertFalse(ConstraintSelector.KIND_7.validate(""));
        assertTrue(ConstraintSelector.KIND_9.validate(0L));
        assertFalse(ConstraintSelector.KIND_0.validate(Double.NaN));
        assertTrue(ValueFactory.KIND_11.validate(5L));
        assertFalse(ValueFactory.KIND_27.validate(1.5));
        assertTrue(ValueFactory.KIND_9.validate("a"));
        // An empty Bundle is enough for fromBundle to build its object, so these lines check only
        // which type each constant returns.
        assertTrue(ConstraintSelector.KIND_1.fromBundle(new Bundle()) instanceof com.applovin.exoplayer2.aj_2);
        assertTrue(ConstraintSelector.KIND_0.fromBundle(new Bundle()) instanceof com.applovin.exoplayer2.x_2);
        assertTrue(ConstraintSelector.KIND_2.createExtractors(null, null)[0] instanceof media.Mp3Extractor);

        // Key "1" supplies maxStars of 4; with no rating stored, starRating stays at -1.0f, and a
        // bundle without these keys makes restoreFromBundle throw IllegalArgumentException.
        Bundle stars = new Bundle();
        stars.putInt("0", 2);
        stars.putInt("1", 4);
        RatingKindTwo rating = (RatingKindTwo) ValueFactory.KIND_5.restoreFromBundle(stars);
        assertEquals(4, rating.maxStars);
        assertEquals(-1.0f, rating.starRating, 0f);
        assertThrows(IllegalArgumentException.class, () -> ValueFactory.KIND_5.restoreFromBundle(new Bundle()));
        // With no fields present, the restored dimensions fall back to a pixel ratio of 1.0.
        VideoDimensions size = (VideoDimensions) ValueFactory.KIND_0.restoreFromBundle(new Bundle());
        assertEquals(1.0f, size.pixelWidthHeightRatio, 0f);
        // COMM with a zero last byte is accepted in ID3 version 2 only.
        assertTrue(ValueFactory.KIND_0.evaluate(2, 67, 79, 77, 0));
        // The same four bytes with a first argument of 3 are rejected, so the version argument
        // alone flips the result.
        assertFalse(ValueFactory.KIND_0.evaluate(3, 67, 79, 77, 0));
    }

    @Test
    public void callbackAdapterRecordsDroppedEventsAndPublishesConsentErrors() {
        EventUploader uploader = new EventUploader(new EventStore());
        // The single map entry becomes one DroppedEvent: its key is the log source, and its value
        // 3 becomes the count, reported with reason INVALID_PAYLOD.
        new CallbackAdapter(uploader, Collections.singletonMap("source", 3)).execute();
        DroppedEvent dropped = uploader.eventStore.droppedEvents.get(0);
        assertEquals(3L, dropped.count);
        assertSame(DroppedEvent.Reason.INVALID_PAYLOD, dropped.reason);
        assertEquals("source", dropped.logSource);

        ConsentManager manager = new ConsentManager();
        // requestInProgress is set first so the assertion below shows that onConsentError clears
        // it.
        manager.requestInProgress = true;
        ConsentManager.ConsentStatus status = new ConsentManager.ConsentStatus();
        ConsentError error = new ConsentError("no form");
        new CallbackAdapter(status, manager).onConsentError(error);
        // The error is stored on the status result, the status is published through
        // manager.status, and the error's message is logged under tag "o".
        assertSame(status, manager.status.getValue());
        assertSame(error, status.result.error);
        assertFalse(manager.requestInProgress);
        assertEquals("no form", ShadowLog.getLogsForTag("o").get(0).msg);

        AnalyticsObserver.EventTime eventTime = new AnalyticsObserver.EventTime();
        Format format = new Format();
        Object[] told = new Object[2];
        // invoke passes the adapter's stored event time and format to onTrackFormat; the told
        // array confirms that the very same objects arrive.
        new CallbackAdapter(eventTime, format).invoke(new AnalyticsObserver() {
            @Override public void onPlaybackEvent(EventTime time) { }
            @Override public void onTrackFormat(EventTime time, Format trackFormat) { told[0] = time; told[1] = trackFormat; }
        });
        assertSame(eventTime, told[0]);
        assertSame(format, told[1]);
    }
}
