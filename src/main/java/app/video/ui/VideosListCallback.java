package app.video.ui;

import android.view.View;

import com.solvobex.calculator.photo.vault.ui.fragments.video.VideosFragment;

import java.util.ArrayList;
import java.util.List;

import adapter.VideosAdapter;

import collections.CollectionUtils;

import core.Unit;

import app.video.store.VideoEntity;

import functions.Function1;

import internal.Lambda;

import models.VideoFile;

/**
 * Turns the stored video entities into VideoFile items for the adapter and shows or hides the
 * empty view.
 */
public final class VideosListCallback extends Lambda implements Function1 {
    public final VideosFragment fragment;

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        // An empty list shows the empty view and also tells the fragment that no videos are
        // available.
        fragment.binding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        VideosAdapter videosAdapter = fragment.videosAdapter;
        // The capacity is only a presizing hint, with 10 passed to sizeOrDefault as the fallback.
        ArrayList videoFiles = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        for (VideoEntity entity : (List<VideoEntity>) list) {
            // null together with the mask 128 leaves the video file at its default value
            videoFiles.add(new VideoFile(
                    entity.id,
                    entity.title,
                    entity.size,
                    entity.originalPath,
                    entity.currentPath,
                    entity.creationDate,
                    entity.isRecovered,
                    null,
                    entity.duration,
                    entity.relativePath,
                    128
            ));
        }
        // The adapter gets a new list on every call, in the order of the entities.
        videosAdapter.setItems(videoFiles);
        fragment.setVideosAvailable(!list.isEmpty());
        return Unit.INSTANCE;
    }

    public VideosListCallback(VideosFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
