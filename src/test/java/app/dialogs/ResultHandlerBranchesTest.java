/*
 * Calls the static handler constants of PermissionResultHandler and SettingsResultHandler one
 * branch at a time: value checks, restoring media items, clipping and ad playback states from
 * bundles, building extractors, continuing a task and mapping an exception. Bundle keys are made
 * with p0_2.d, p0_2.d_2.b and AdPlaybackState.keyForField.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.args.p0_2;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerBranchesTest {

    @Test
    public void dispatcherKindsRunTheirLibraryBranches() throws Exception {
        // Validators: each kind tests its own value type and bound.
        assertTrue(PermissionResultHandler.positiveLongCheck.validate(0L));
        // Zero fails the double check but passes the long one, and 1.0001 lies just past the upper
        // bound of the unit interval check.
        assertFalse(PermissionResultHandler.positiveDoubleCheck.validate(0.0));
        assertFalse(PermissionResultHandler.unitIntervalCheck.validate(1.0001));
        assertFalse(PermissionResultHandler.nonEmptyStringCheck.validate(""));
        assertFalse(SettingsResultHandler.settingsDoubleCheckTwentySix.validate(0.0));
        // This kind accepts the string "id"; what a constant checks depends on its kind, not on
        // the field name.
        assertTrue(SettingsResultHandler.settingsLongCheckFive.validate("id"));
        // An empty list fails one list check, while a one-element list passes the other.
        assertFalse(SettingsResultHandler.settingsListCheckThirteen.isValid(Collections.emptyList()));
        assertTrue(PermissionResultHandler.listSizeCheck.isValid(Arrays.asList("a")));

        // MediaItem from a bundle: the clipping part goes through SettingsResultHandler kind 1.
        Bundle clipping = new Bundle();
        clipping.putLong(p0_2.d_2.b(0), 1000L);
        Bundle item = new Bundle();
        item.putString(p0_2.d(0), "song");
        item.putBundle(p0_2.d(3), clipping);
        // Only a media id and a clipping bundle with a start position are given; the restored item
        // keeps the id, takes 1000 ms as the start, and falls back to Long.MIN_VALUE for the end
        // and to p0_2.g_2.h for the live part.
        p0_2 mediaItem = (p0_2) PermissionResultHandler.permissionResultHandler.restoreFromBundle(item);
        assertEquals("song", mediaItem.mediaId);
        assertEquals(1000L, mediaItem.clipping.startPositionMs);
        assertEquals(Long.MIN_VALUE, mediaItem.clipping.endPositionMs);
        assertSame(p0_2.g_2.h, mediaItem.live);
        clipping.putLong(p0_2.d_2.b(1), -1L);
        try {
            SettingsResultHandler.settingsStringCheck.restoreFromBundle(clipping);
            fail("a negative end position is refused");
        } catch (IllegalArgumentException expected) {
        }

        // Other kinds read ad playback states, keeping the ad groups in order.
        ArrayList<Bundle> groups = new ArrayList<>();
        // Each group bundle carries only its time under key 0; reading 9 from the second group
        // shows the order is kept.
        for (long time : new long[]{5L, 9L}) {
            Bundle group = new Bundle();
            group.putLong(p0_2.d(0), time);
            groups.add(group);
        }
        Bundle ads = new Bundle();
        ads.putParcelableArrayList(media.AdPlaybackState.keyForField(1), groups);
        media.AdPlaybackState state = (media.AdPlaybackState) SettingsResultHandler.settingsLongCheckTen.restoreFromBundle(ads);
        assertEquals(9L, state.adGroups[1].timeUs);
        // No content duration was given, so the restored state keeps its default.
        assertEquals(-9223372036854775807L, state.contentDurationUs);

        // The handler's extractor factory returns exactly one extractor, and then(null) yields a
        // task whose result is null.
        assertEquals(1, PermissionResultHandler.permissionResultHandler.createExtractors(null, null).length);
        assertNull(SettingsResultHandler.settingsResultHandler.then(null).getResult());
        try {
            // apply with an IllegalStateException throws a transport.SynchronizationException
            // carrying the lock time-out message instead of returning.
            PermissionResultHandler.permissionResultHandler.apply(new IllegalStateException());
            fail("the lock time-out is rethrown");
        } catch (transport.SynchronizationException expected) {
            assertEquals("Timed out while trying to acquire the lock.", expected.getMessage());
        }
    }
}
