// Stands in for ExoPlayer's StyledPlayerControlView (not served here): the player it
// controls, its settings window and adapters, and the view holders the merged click listeners
// reach into. No video is rendered.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.args.Player;

public class StyledPlayerControlView extends FrameLayout {
    public Player player;
    public final PopupWindow settingsWindow;
    public RecyclerView.Adapter<?> playbackSpeedAdapter;
    public RecyclerView.Adapter<?> audioTrackSelectionAdapter;
    public SettingsAdapter settingsAdapter = new SettingsAdapter(new String[2]);
    public RecyclerView.Adapter<?> shownAdapter;

    public StyledPlayerControlView(Context context) {
        super(context);
        settingsWindow = new PopupWindow(context);
    }

    // Shows the given adapter's list in the settings window.
    public void displaySettingsWindow(RecyclerView.Adapter<?> adapter) {
        shownAdapter = adapter;
    }

    // A click on one of its control buttons: the stand-in opens the settings list.
    public static void onControlButtonClick(StyledPlayerControlView controlView, View view) {
        controlView.displaySettingsWindow(controlView.playbackSpeedAdapter);
    }

    // The settings adapter: its rows' sub-texts.
    public static class SettingsAdapter {
        public final String[] subTexts;

        public SettingsAdapter(String[] subTexts) {
            this.subTexts = subTexts;
        }
    }

    // A settings row.
    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public final StyledPlayerControlView controlView;

        public SettingViewHolder(StyledPlayerControlView controlView, View itemView) {
            super(itemView);
            this.controlView = controlView;
        }
    }

    // The "auto" row of the audio track list.
    public static class AutoTrackViewHolder extends RecyclerView.ViewHolder {
        public final StyledPlayerControlView controlView;

        public AutoTrackViewHolder(StyledPlayerControlView controlView, View itemView) {
            super(itemView);
            this.controlView = controlView;
        }
    }

    // The "off" row of the text track list.
    public static class TextOffViewHolder extends RecyclerView.ViewHolder {
        public final StyledPlayerControlView controlView;

        public TextOffViewHolder(StyledPlayerControlView controlView, View itemView) {
            super(itemView);
            this.controlView = controlView;
        }
    }
}
