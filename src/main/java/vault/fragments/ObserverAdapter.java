/*
 * Wraps a single object and implements several callback interfaces, and each method casts the
 * wrapped object to the type its own path expects. onChanged forwards LiveData values to a wrapped
 * Function1, which is how SelectableItemsFragment observes selection mode. a() builds a
 * one-element extractor array from a wrapped Format, and createExtractors ignores its Uri and map
 * and returns that array.
 */
package vault.fragments;

import android.net.Uri;

import androidx.lifecycle.Observer;

import java.util.Map;

// Shared adapter: the wrapped object is interpreted according to the interface being called.
public final class ObserverAdapter implements Observer, com.applovin.exoplayer2.l.p_2.a_2, callbacks.Consumer, media.ExtractorsFactory, ul.o_2.b_2 {
    public final Object function;

    public ObserverAdapter(Object obj) {
        this.function = obj;
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.e_2.a_2) obj).e((Exception) this.function);
    }

    /**
     * On the LiveData path the wrapped object must be a Function1, or the cast fails.
     */
    @Override
    public void onChanged(Object obj) {
        ((kotlin.jvm.functions.Function1) this.function).invoke(obj);
    }

    @Override
    public void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.c0((com.applovin.exoplayer2.a.b_2.a_2) this.function,
                (com.applovin.exoplayer2.a.b_2) obj);
    }

    public media.Extractor[] a() {
        media.Format mediaItem = (media.Format) this.function;
        media.Extractor[] extractors = new media.Extractor[1];
        subtitles.SubtitleDecoderFactory factory = subtitles.SubtitleDecoderFactory.DEFAULT;
        // If the default subtitle decoder factory supports the format, the slot gets a
        // SubtitleExtractor with a decoder made for it; otherwise it gets an
        // UnsupportedFormatExtractor for the same format.
        extractors[0] = factory.supportsFormat(mediaItem) ? new subtitles.SubtitleExtractor(factory.createDecoder(mediaItem), mediaItem) : new subtitles.UnsupportedFormatExtractor(mediaItem);
        return extractors;
    }

    @Override
    public media.Extractor[] createExtractors(Uri uri, Map map) {
        return a();
    }
}
