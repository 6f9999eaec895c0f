package app.dialogs;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solvobex.calculator.photo.vault.R;

import app.ui.listeners.MinusClickListener;
import app.ui.listeners.DigitClickListener;
import app.ui.listeners.PercentClickListener;
import app.ui.listeners.DivideOrPlayClickListener;
import dialogs.AudioFileCallback;
import dialogs.AudioSelectionListener;
import dialogs.FileActions;
import model.AudioFile;

/**
 * The audio sheet: one audio file with play, share and delete (callback with audio) and a select
 * button (listener with selectedAudio, or audioFileListener with audioFile). Share's own handler
 * (MultiplyOrDeleteClickListener kind 1) is left out, so the button calls the callback directly.
 * The audio screen sets audioFile and fileActions: the sheet then is its own callback, plays the
 * file itself and hands share, delete, open, info and unhide to the screen.
 */
public class AudioPlayerSheet extends BottomSheetDialogFragment implements AudioFileCallback {
    public static final AudioPlayerSheet instance = new AudioPlayerSheet();

    public AudioSelectionListener listener;
    public AudioFile selectedAudio;
    public AudioFileCallback callback;
    public AudioFile audio;
    public AudioFileListener audioFileListener;
    public AudioFile audioFile;
    public FileActions fileActions;
    public MediaPlayer player;
    private TextView stateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_audio_player, container, false);
        if (fileActions != null) {
            callback = this;
            audio = audioFile;
        }
        AudioFile shown = audio != null ? audio : audioFile != null ? audioFile : selectedAudio;
        stateView = view.findViewById(R.id.tv_player_state);
        ((TextView) view.findViewById(R.id.tv_title)).setText(shown != null ? shown.getName() : "");
        view.findViewById(R.id.btn_play).setOnClickListener(new DivideOrPlayClickListener(this, 1));
        view.findViewById(R.id.btn_delete).setOnClickListener(new PercentClickListener(this, 1));
        view.findViewById(R.id.btn_share).setOnClickListener(v -> {
            if (callback != null && audio != null) {
                callback.onShare(audio);
            }
        });
        boolean fromScreen = fileActions != null;
        view.findViewById(R.id.btn_open).setVisibility(fromScreen ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_info).setVisibility(fromScreen ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_unhide).setVisibility(fromScreen ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_open).setOnClickListener(v -> fileActions.openFile(audioFile));
        view.findViewById(R.id.btn_info).setOnClickListener(v -> fileActions.showFileInfo(audioFile));
        view.findViewById(R.id.btn_unhide).setOnClickListener(v -> fileActions.unhideFile(audioFile));
        // Select acts only through a selection listener; the hidden-audio list sets none.
        view.findViewById(R.id.btn_select).setVisibility(listener != null || audioFileListener != null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_select).setOnClickListener(audioFileListener != null ? new MinusClickListener(this, 1) : new DigitClickListener(this, 1));
        return view;
    }

    /**
     * Play toggles between playing and paused; the state is shown above the buttons.
     */
    @Override
    public void onPlay(AudioFile file) {
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(file.getCurrentPath());
                player.setOnCompletionListener(mediaPlayer -> stateView.setText(R.string.audio_stopped));
                player.prepare();
            }
            if (player.isPlaying()) {
                player.pause();
                stateView.setText(R.string.audio_paused);
            } else {
                player.start();
                stateView.setText(R.string.audio_playing);
            }
        } catch (java.io.IOException | IllegalStateException e) {
            releasePlayer();
            stateView.setText(R.string.audio_stopped);
        }
    }

    @Override
    public void onShare(AudioFile file) {
        fileActions.shareFile(file);
    }

    // Deleting asks for confirmation on the screen first.
    @Override
    public void onDelete(AudioFile file) {
        fileActions.deleteFile(file);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroyView() {
        releasePlayer();
        super.onDestroyView();
    }
}
