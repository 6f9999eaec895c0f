package com.solvobex.calculator.photo.vault.ui.fragments.video;

import androidx.fragment.app.Fragment;

/**
 * The video viewer screen. The calculator issue's handlers only navigate up from it; the screen
 * itself belongs to the photos and videos issue.
 */
public class VideoViewerFragment extends Fragment {
}
