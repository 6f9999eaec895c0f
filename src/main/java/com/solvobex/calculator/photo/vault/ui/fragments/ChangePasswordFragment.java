/*
 * Replaces the stored passcode from settings. onViewCreated creates a PasswordStore over the app's
 * preferences and wires the save button to save. save first checks the format of the first field,
 * then checks that both fields match. Only then does it store the value as an Integer and leave
 * through a posted ActionRunnable of kind 3.
 */
package com.solvobex.calculator.photo.vault.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import app.callbacks.ActionRunnable;
import app.storage.PasswordStore;

/**
 * Settings → change password: the new passcode typed twice replaces the stored one.
 */
public final class ChangePasswordFragment extends Fragment {
    public PasswordStore passwordStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).setToolbar(getString(R.string.change_password), R.drawable.back);
        passwordStore = new PasswordStore(App.getPreferences());
        EditText newPassword = view.findViewById(R.id.et_new_password);
        EditText confirmPassword = view.findViewById(R.id.et_confirm_password);
        view.findViewById(R.id.btn_save).setOnClickListener(button -> save(newPassword.getText().toString(), confirmPassword.getText().toString()));
    }

    // The lock screen reads a code as a number of 4 characters, so that is what is accepted.
    private void save(String newPassword, String confirmPassword) {
        // The pattern allows four digits with no leading zero: "1234" passes, while "0123", "123"
        // and "12345" fail. Every accepted value lies in 1000–9999, so Integer.valueOf below
        // cannot fail or overflow.
        if (!newPassword.matches("[1-9][0-9]{3}")) {
            Toast.makeText(requireContext(), R.string.password_must_be_4_digits, Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(requireContext(), R.string.passwords_do_not_match, Toast.LENGTH_SHORT).show();
        } else {
            passwordStore.savePassword(Integer.valueOf(newPassword));
            Toast.makeText(requireContext(), R.string.password_changed, Toast.LENGTH_SHORT).show();
            // Back to settings, after the click has finished.
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 3));
        }
    }
}
