/*
 * Keeps the audios table in step with file selection: a chosen file is inserted and a removed file
 * is deleted, each first mapped to an AudioEntity. The audios LiveData is fetched once at
 * construction and reflects those changes through the DAO.
 */
package app.audio;

import androidx.lifecycle.LiveData;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.util.List;

import mapping.MediaMappers;

import model.AudioFile;

import db.FileListener;

import checks.ArgChecker;

public final class AudioFileRepository implements FileListener {
    public final AudioDao audioDao;
    public final LiveData<List<AudioEntity>> audios;

    public AudioFileRepository(AudioDao audioDao) {
        ArgChecker.checkNotNullParameter(audioDao, "audioDao");
        this.audioDao = audioDao;
        this.audios = audioDao.getAllAudios();
    }

    @Override
    public void onFileRemoved(MyFile file) {
        ArgChecker.checkNotNullParameter(file, "file");
        // Any MyFile that is not an AudioFile throws ClassCastException at this cast.
        this.audioDao.delete(MediaMappers.toAudioEntity((AudioFile) file));
    }

    @Override
    public void onFileChosen(MyFile file) {
        ArgChecker.checkNotNullParameter(file, "file");
        this.audioDao.insert(MediaMappers.toAudioEntity((AudioFile) file));
    }
}
