package dialogs;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import model.AudioFile;

/**
 * What the audio sheet asks the audio screen to do with its file: delete (editFile), share, open
 * with another app, unhide (onItemClick), show its info; showAudioPlayer opens the sheet.
 */
public interface FileActions {
    void editFile(AudioFile file);

    void shareFile(AudioFile file);

    void openFile(MyFile file);

    void onItemClick(AudioFile file);

    void showAudioPlayer(MyFile file);

    void showFileInfo(AudioFile file);
}
