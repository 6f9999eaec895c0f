/*
 * Checks that rule and validator constants restore typed objects from Bundles keyed by short
 * strings, create extractor arrays and read cursors. The first test builds a Bundle for each kind
 * of object, restores it through a constant and compares the fields. It also checks the defaults
 * left by absent keys and the error for an unknown rating type. The second test checks each
 * extractor factory by the class of the first element it returns. It then reads a one-column
 * cursor before and after a row is added.
 */
package app.rules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import app.args.MediaEntry;
import app.args.MediaInfo;
import app.args.Playback;
import app.args.PlayerState;
import app.args.RatingKindThree;
import app.args.RatingKindTwo;
import app.args.ValueRules;
import app.callbacks.TypedDispatcher;
import app.media.ParamValidator;
import media.validation.FieldValidator;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundleReadersTest {

    /**
     * Returns a new Bundle holding one int; most fixtures below start from it and add further
     * keys.
     */
    private static Bundle ofInt(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    @Test
    public void bundleReadersRestoreWhatTheBundleHolds() {
        Bundle commands = new Bundle();
        commands.putIntegerArrayList("0", new ArrayList<>(Arrays.asList(3, 1, 3)));
        // The list 3, 1, 3 restores to two flags, 1 and 3, so duplicates collapse into one entry.
        Playback.CommandSet set = (Playback.CommandSet) ValueRule.TYPE_2.restoreFromBundle(commands);
        assertEquals(2, set.flags.flags.size());
        assertTrue(set.flags.flags.get(1) && set.flags.flags.get(3));
        // An empty Bundle restores to the shared EMPTY instance rather than a new set.
        assertSame(Playback.CommandSet.EMPTY, ValueRule.TYPE_2.restoreFromBundle(new Bundle()));

        byte[] artwork = {1, 2};
        Bundle media = ofInt("c", 7);
        media.putCharSequence("0", "Title");
        media.putByteArray("a", artwork);
        media.putBoolean("f", false);
        // The nested Bundle under "8" becomes the user rating; the 2 under its "0" key makes it a
        // RatingKindTwo.
        media.putBundle("8", ofInt("0", 2));
        MediaInfo.Builder info = ((MediaInfo) ValueRules.nonEmptyStringRule.restoreFromBundle(media)).fields;
        assertEquals("Title", info.title);
        assertArrayEquals(artwork, info.artworkData);
        // The artwork bytes are equal but held in a different array, so later writes to the
        // caller's array do not reach the info.
        assertNotSame(artwork, info.artworkData);
        assertNull(info.artworkDataType);
        // The 7 under "c" becomes the track number and the false under "f" comes back as false;
        // keys never written, such as the total track count and the artwork type, stay null.
        assertEquals(Integer.valueOf(7), info.trackNumber);
        assertFalse(info.isPlayable);
        assertNull(info.totalTrackCount);
        assertTrue(info.userRating instanceof RatingKindTwo);

        assertTrue(FieldRule.TYPE_0.restoreFromBundle(ofInt("0", 3)) instanceof RatingKindThree);
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> FieldRule.TYPE_0.restoreFromBundle(new Bundle()));
        // Without a rating-type key the type reads as -1, which matches no rating kind and throws.
        assertEquals("Unknown RatingType: -1", unknown.getMessage());

        Bundle request = new Bundle();
        request.putParcelable("0", Uri.parse("content://media/1"));
        request.putString("1", "query");
        MediaEntry.RequestInfo requestInfo = (MediaEntry.RequestInfo) FieldValidator.VALIDATOR_0.restoreFromBundle(request);
        assertEquals(Uri.parse("content://media/1"), requestInfo.uri);
        assertEquals("query", requestInfo.query);
        // No extras key was written, so extras stays null.
        assertNull(requestInfo.extras);

        Bundle item = new Bundle();
        item.putString("0", "song");
        Bundle position = ofInt("0", 4);
        position.putBundle("1", item);
        position.putLong("3", 1500L);
        PlayerState.Position restored = (PlayerState.Position) ParamValidator.VALIDATOR_0.restoreFromBundle(position);
        assertEquals(4, restored.windowIndex);
        assertEquals("song", restored.mediaItem.mediaId);
        assertEquals(1500L, restored.positionMs);
        // Absent keys give a content position of -9223372036854775807, which is Long.MIN_VALUE +
        // 1, and a period index of -1.
        assertEquals(-9223372036854775807L, restored.contentPositionMs);
        assertEquals(-1, restored.periodIndex);

        // Line and its type are read only as a pair; the window colour counts only with its flag.
        Bundle cue = ofInt("d", 0xFF00FF00);
        cue.putCharSequence("0", "Hello");
        cue.putFloat("4", 0.5f);
        // Only the line under "4" is written, without its type, so line keeps -Float.MAX_VALUE;
        // the colour under "d" is stored, but no flag key was written.
        subtitles.Cue restoredCue = (subtitles.Cue) TypedDispatcher.ALWAYS.restoreFromBundle(cue);
        assertEquals("Hello", restoredCue.text);
        assertEquals(-Float.MAX_VALUE, restoredCue.line, 0f);
        assertEquals(0xFF00FF00, restoredCue.windowColor);
        assertFalse(restoredCue.windowColorSet);

        Bundle timeline = new Bundle();
        timeline.putIntArray("2", new int[]{1, 0});
        // The int array under "2" comes back as the shuffled indices with the same values in the
        // same order.
        assertArrayEquals(new int[]{1, 0}, ((media.Timeline.RemotableTimeline) new TypedDispatcher(3).restoreFromBundle(timeline)).shuffledIndices);
    }

    @Test
    public void extractorFactoriesAndCursorReaders() {
        Uri uri = Uri.parse("file:///a.mp3");
        // Each factory is judged only by the class of the first extractor in its array.
        assertTrue(FieldRule.TYPE_0.createExtractors(uri, null)[0] instanceof streams.StreamExtractor);
        assertTrue(ValueRule.TYPE_2.createExtractors(uri, null)[0] instanceof tracks.TrackExtractor);
        assertTrue(FieldValidator.VALIDATOR_0.createExtractors(uri, null)[0] instanceof formats.FormatReader);
        assertTrue(TypedDispatcher.ALWAYS.createExtractors(uri, null)[0] instanceof media.Mp3Extractor);
        // Two calls return distinct arrays, so callers do not share one array.
        assertNotSame(ValueRule.TYPE_2.createExtractors(uri, null), ValueRule.TYPE_2.createExtractors(uri, null));
        assertTrue(FieldValidator.VALIDATOR_0.a(uri, null)[0] instanceof com.applovin.exoplayer2.e.a.a_2);
        assertTrue(TypedDispatcher.ALWAYS.a(uri, null)[0] instanceof com.applovin.exoplayer2.e.i.w_2);
        assertTrue(ParamValidator.VALIDATOR_0.a(uri, null)[0] instanceof com.applovin.exoplayer2.e.g.g_2);

        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        // On an empty cursor this rule answers false, and after the row holding 42 is added it
        // answers true.
        assertEquals(false, FieldRule.TYPE_0.apply(cursor));
        cursor.addRow(new Object[]{42L});
        assertEquals(true, FieldRule.TYPE_0.apply(cursor));
        assertEquals(42L, ValueRule.TYPE_2.apply(cursor));
        // A second call after the 42 has been read gives null, as there is no further row.
        assertNull(ValueRule.TYPE_2.apply(cursor));
    }
}
