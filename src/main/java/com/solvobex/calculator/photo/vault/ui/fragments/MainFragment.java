package com.solvobex.calculator.photo.vault.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import app.ui.main.MainNavigationListener;
import prefs.PreferenceStore;
import settings.AppSettings;

/**
 * The vault's home: a grid of the categories with their hidden counts. The rows keep the order of
 * FileCategories, which the hidden-count observers rely on (photos, audios, videos first).
 */
public final class MainFragment extends Fragment implements MainNavigationListener {
    // CallbackAdapter reads this before casting its target; it carries no value of its own.
    public static final int classMarker = 0;

    public final PreferenceStore preferences = AppSettings.prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).setToolbar(getString(R.string.app_name), R.drawable.ic_menu);
    }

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
