package dialogs;

import model.AudioFile;

/**
 * The audio sheet's play, share and delete buttons.
 */
public interface AudioFileCallback {
    void onPlay(AudioFile audio);

    void onShare(AudioFile audio);

    void onDelete(AudioFile audio);
}
