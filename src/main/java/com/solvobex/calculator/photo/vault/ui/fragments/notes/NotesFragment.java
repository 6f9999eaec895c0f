package com.solvobex.calculator.photo.vault.ui.fragments.notes;

import androidx.fragment.app.Fragment;

/**
 * The notes screen. The calculator issue's handlers only navigate from it to AddNoteFragment; the
 * screen itself belongs to the notes issue.
 */
public class NotesFragment extends Fragment {
    public static final int REQUEST_CODE = 0;
}
