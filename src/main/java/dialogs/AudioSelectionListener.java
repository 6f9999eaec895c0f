package dialogs;

import model.AudioFile;

/**
 * Told which audio the audio sheet's select button confirmed.
 */
public interface AudioSelectionListener {
    void onAudioSelected(AudioFile audio);
}
