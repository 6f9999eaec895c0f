// Stands in for ExoPlayer's MediaItem (obfuscated name) under the name the app.dialogs dispatchers
// keep (elsewhere app.args.MediaEntry): its clipping, live and request configurations.
package app.args;

import android.net.Uri;
import android.os.Bundle;

public final class p0_2 implements BundleValue {
    public final String mediaId;
    public final e_2 clipping;
    public final Object localConfiguration;
    public final g_2 live;
    public final r0_2 metadata;
    public final j_2 request;

    public p0_2(String mediaId, e_2 clipping, Object localConfiguration, g_2 live, r0_2 metadata, j_2 request) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.live = live;
        this.metadata = metadata;
        this.request = request;
    }

    // The bundle key of a field, as ExoPlayer writes it.
    public static String d(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    // ClippingConfiguration: its bundle creator is SettingsResultHandler's kind 1.
    public static class d_2 {
        public static final BundleValue.Deserializer<e_2> h = new app.dialogs.SettingsResultHandler(1);

        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        d_2(a_2 builder) {
            startPositionMs = builder.a;
            endPositionMs = builder.b;
            relativeToLiveWindow = builder.c;
            relativeToDefaultPosition = builder.d;
            startsAtKeyFrame = builder.e;
        }

        public static String b(int field) {
            return d(field);
        }

        public static final class a_2 {
            public long a;
            public long b = Long.MIN_VALUE;
            public boolean c;
            public boolean d;
            public boolean e;

            public e_2 a() {
                return new e_2(this);
            }
        }
    }

    // ClippingProperties.
    public static final class e_2 extends d_2 implements BundleValue {
        public static final e_2 i = new d_2.a_2().a();

        e_2(d_2.a_2 builder) {
            super(builder);
        }
    }

    // LiveConfiguration; its creator is the merged creator group's kind 0.
    public static final class g_2 implements BundleValue {
        public static final long UNSET = -9223372036854775807L;
        public static final g_2 h = new g_2(UNSET, UNSET, UNSET);
        public static final BundleValue.Deserializer<g_2> i = new app.callbacks.v0_2(0);

        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;

        /**
         * Only the three offsets are kept here. ExoPlayer's LiveConfiguration also holds a minimum
         * and a maximum playback speed, and its unset instance sets both to unset.
         */
        public g_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
        }
    }

    // RequestMetadata and its builder.
    public static final class j_2 {
        public static final j_2 f = new j_2(new a_2(), null);

        public final Uri mediaUri;
        public final String searchQuery;
        public final Bundle extras;

        public j_2(a_2 builder, Object marker) {
            mediaUri = builder.a;
            searchQuery = builder.b;
            extras = builder.c;
        }

        public static String b(int field) {
            return d(field);
        }

        public static final class a_2 {
            public Uri a;
            public String b;
            public Bundle c;
        }
    }
}
