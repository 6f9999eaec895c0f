package dialogs;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import model.AudioFile;

/**
 * What the audio sheet asks the audio screen to do with its file: delete, share, open with
 * another app, unhide, show its info; showAudioPlayer opens the sheet.
 */
public interface FileActions {
    void deleteFile(AudioFile file);

    void shareFile(AudioFile file);

    void openFile(MyFile file);

    void unhideFile(AudioFile file);

    void showAudioPlayer(MyFile file);

    void showFileInfo(AudioFile file);
}
