package com.solvobex.calculator.photo.vault.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.ui.sheets.ForgotPasswordSheet;
import binding.FragmentSettingsBinding;

/**
 * The settings screen. Only what the calculator issue's handlers read is here (its switches and
 * the forgot-password sheet); the rows and their wiring belong to the settings issue.
 */
public class SettingsFragment extends Fragment {
    public static final int REQUEST_CODE = 0;

    public FragmentSettingsBinding binding;
    public DialogFragment forgotPasswordSheet = new ForgotPasswordSheet();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container);
        return binding.rootView;
    }
}
