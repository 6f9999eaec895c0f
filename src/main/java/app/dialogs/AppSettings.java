package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solvobex.calculator.photo.vault.R;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.CalculatorClickListener;
import app.ui.listeners.OperatorClickListener;
import app.ui.listeners.PrimaryActionClickListener;
import dialogs.AudioFileCallback;
import dialogs.AudioSelectionListener;
import model.AudioFile;

/**
 * The audio sheet: one audio file with play, share and delete (callback with audio) and a select
 * button (listener with selectedAudio, or audioFileListener with audioFile). Share (its handler is
 * MultiplyOrDeleteClickListener kind 1) is not wired while that listener is left out. Only what the key
 * listeners read is here; the audio screens' use of it belongs to the audio issue.
 */
public class AppSettings extends BottomSheetDialogFragment {
    public static final AppSettings instance = new AppSettings();

    public AudioSelectionListener listener;
    public AudioFile selectedAudio;
    public AudioFileCallback callback;
    public AudioFile audio;
    public AudioFileListener audioFileListener;
    public AudioFile audioFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_audio_player, container, false);
        AudioFile shown = audio != null ? audio : audioFile != null ? audioFile : selectedAudio;
        ((TextView) view.findViewById(R.id.tv_title)).setText(shown != null ? shown.getName() : "");
        view.findViewById(R.id.btn_play).setOnClickListener(new PrimaryActionClickListener(this, 1));
        view.findViewById(R.id.btn_delete).setOnClickListener(new OperatorClickListener(this, 1));
        view.findViewById(R.id.btn_select).setOnClickListener(audioFileListener != null ? new ActionClickListener(this, 1) : new CalculatorClickListener(this, 1));
        return view;
    }
}
