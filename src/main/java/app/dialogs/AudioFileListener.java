package app.dialogs;

import model.AudioFile;

/**
 * Told which audio file the audio sheet's confirm button chose.
 */
public interface AudioFileListener {
    void onAudioFileSelected(AudioFile audioFile);
}
