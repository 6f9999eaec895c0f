/*
 * Applies a new list of stored video rows to the videos screen. It shows the empty view only for
 * an empty list, converts each VideoEntity into a VideoFile for the adapter, and reports whether
 * any videos exist. An empty list still replaces the adapter's items with an empty one.
 */
package app.video.ui;

import android.view.View;

import com.solvobex.calculator.photo.vault.ui.fragments.video.VideosFragment;

import java.util.ArrayList;
import java.util.List;

import adapter.VideosAdapter;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import app.video.store.VideoEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import model.VideoFile;

public final class VideosListCallback extends Lambda implements Function1 {
    public final VideosFragment fragment;

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        fragment.binding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        VideosAdapter videosAdapter = fragment.videosAdapter;
        // Because the input is a collection, its size becomes the initial capacity; 10 applies
        // only to other iterables.
        ArrayList videoFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (VideoEntity entity : (List<VideoEntity>) list) {
            // The row keeps no folder name; its creation date stands for both dates.
            videoFiles.add(new VideoFile(
                    entity.id,
                    entity.name,
                    entity.size,
                    entity.originalPath,
                    entity.currentPath,
                    entity.relativePath,
                    null,
                    entity.creationDate,
                    entity.creationDate,
                    entity.isRecovered,
                    entity.duration
            ));
        }
        videosAdapter.setItems(videoFiles);
        // Example: two rows give a GONE empty view, two adapter items and true here.
        fragment.setVideosAvailable(!list.isEmpty());
        return Unit.INSTANCE;
    }

    public VideosListCallback(VideosFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
