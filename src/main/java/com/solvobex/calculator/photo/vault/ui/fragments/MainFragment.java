/*
 * Builds the vault's home grid. onViewCreated puts the seven FileCategories items into MainAdapter
 * in a fixed order, lays them out two per row, and subscribes to one LiveData per category so that
 * each card's numOfItems tracks its table. The photo, audio and video lists go through
 * CallbackAdapter-wrapped hidden observers. The other four lists use observeCount, which sets the
 * count from the list size and refreshes that one card. Taps arrive through MainNavigationListener
 * and each one becomes a single navigation action; the browser tap only logs.
 */
package com.solvobex.calculator.photo.vault.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.db.note.NoteRepository;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import java.util.Arrays;
import java.util.List;

import app.callbacks.CallbackAdapter;
import app.ui.main.MainAdapter;
import app.ui.main.MainNavigationListener;
import app.vault.ui.GridSpacingItemDecoration;
import app.audio.AudioFileRepository;
import app.document.DocumentRepository;
import app.intruder.IntruderRepository;
import app.imagedb.ImageRepository;
import app.video.store.VideoRepository;
import model.MainItem;
import prefs.PreferenceStore;
import settings.AppSettings;
import vault.fragments.AudiosHiddenObserver;
import vault.fragments.FileCategories;
import vault.fragments.PhotosHiddenObserver;
import vault.fragments.VideosHiddenObserver;

/**
 * The vault's home: a grid of the categories with their hidden counts. The rows keep the order of
 * FileCategories, which the hidden-count observers rely on (photos, audios, videos first); every
 * category's count follows its table.
 */
public final class MainFragment extends Fragment implements MainNavigationListener {
    /**
     * Its items and listener are set in onViewCreated before the adapter is attached to the
     * RecyclerView.
     */
    public final MainAdapter adapter = new MainAdapter();
    public final PreferenceStore preferences = AppSettings.prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).setToolbar(getString(R.string.app_name), R.drawable.ic_menu);
        // observeCount finds a card with indexOf on this list, so every category observed below
        // must appear here exactly once for its refresh to reach the right row.
        adapter.items = Arrays.asList(FileCategories.photosCategory, FileCategories.audiosCategory, FileCategories.videosCategory,
                FileCategories.filesCategory, FileCategories.notesCategory, FileCategories.contactsCategory, FileCategories.intruderCategory);
        adapter.listener = this;
        // The root view of fragment_main has to be the RecyclerView itself, or this cast throws.
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // The span count of 2 here matches the GridLayoutManager's 2 above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 16, true));
        recyclerView.setAdapter(adapter);
        // The hidden lists of the three media tables keep the counts of their rows.
        AppRoomDatabase database = AppRoomDatabase.Companion.getInstance(requireContext());
        // Each observer is bound to getViewLifecycleOwner, so it stops when the view is destroyed.
        // A new view registers the observers again, with new repositories.
        new ImageRepository(database.getImageDao()).images.observe(getViewLifecycleOwner(), new CallbackAdapter(new PhotosHiddenObserver(this)));
        new AudioFileRepository(database.getAudioDao()).audios.observe(getViewLifecycleOwner(), new CallbackAdapter(new AudiosHiddenObserver(this)));
        new VideoRepository(database.getVideoDao()).videos.observe(getViewLifecycleOwner(), new CallbackAdapter(new VideosHiddenObserver(this)));
        // The documents, notes, contacts and intruder lists keep the other cards' counts.
        observeCount(new DocumentRepository(database.getDocumentDao()).documents, FileCategories.filesCategory);
        observeCount(new NoteRepository(database.getNoteDao()).notes, FileCategories.notesCategory);
        observeCount(database.getContactDao().getAllContacts(), FileCategories.contactsCategory);
        observeCount(new IntruderRepository(database.getIntruderDao()).intruders, FileCategories.intruderCategory);
    }

    private void observeCount(LiveData<? extends List<?>> list, MainItem category) {
        list.observe(getViewLifecycleOwner(), items -> {
            // Each emission overwrites the count with the size of the whole list; for example, an
            // empty table shows 0.
            category.numOfItems = items.size();
            // indexOf looks up the same shared FileCategories object that the adapter holds, so
            // only that one card is redrawn.
            adapter.notifyItemChanged(adapter.items.indexOf(category));
        });
    }

    /**
     * NavController resolves an action id against the current destination, so these calls work
     * while this fragment is the one shown.
     */
    private void navigate(int actionId) {
        NavHostFragment.findNavController(this).navigate(actionId);
    }

    @Override
    public void onPhotos() {
        navigate(R.id.action_mainFragment_to_photosFragment);
    }

    @Override
    public void onAudios() {
        navigate(R.id.action_mainFragment_to_audiosFragment);
    }

    @Override
    public void onVideos() {
        navigate(R.id.action_mainFragment_to_videosFragment);
    }

    @Override
    public void onFiles() {
        navigate(R.id.action_mainFragment_to_filesFragment);
    }

    @Override
    public void onNotes() {
        navigate(R.id.action_mainFragment_to_notesFragment);
    }

    @Override
    public void onContacts() {
        navigate(R.id.action_mainFragment_to_contactsFragment);
    }

    @Override
    public void onIntruder() {
        navigate(R.id.action_mainFragment_to_intruderFragment);
    }

    // The grid has no browser card.
    @Override
    public void onBrowser() {
        Log.i("MainFragment", "onBrowser: no browser screen");
    }

    @Override
    public void onIntruderLongPress() {
        Toast.makeText(requireContext(), R.string.intruder_long_press_hint, Toast.LENGTH_SHORT).show();
    }
}
