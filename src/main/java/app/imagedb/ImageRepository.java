/*
 * Receives file-chosen and file-removed callbacks, converts each file to an ImageEntity and writes
 * it through the DAO; images is fetched once at construction and shared by all observers.
 */
package app.imagedb;

import androidx.lifecycle.LiveData;

import model.ImageFile;
import mapping.MediaMappers;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.util.List;

import db.FileListener;
import checks.ArgChecker;

/**
 * Repository that stores and removes images through the ImageDao.
 */
public final class ImageRepository implements FileListener {

    public final ImageDao imageDao;
    public final LiveData<List<ImageEntity>> images;

    public ImageRepository(ImageDao imageDao) {
        ArgChecker.checkNotNullParameter(imageDao, "imageDao");
        this.imageDao = imageDao;
        this.images = imageDao.getAllImages();
    }

    @Override
    public void onFileChosen(MyFile file) {
        ArgChecker.checkNotNullParameter(file, "file");

        // The cast throws ClassCastException for any MyFile that is not an ImageFile; the DAO
        // write runs on the calling thread.
        imageDao.insert(MediaMappers.toImageEntity((ImageFile) file));
    }

    @Override
    public void onFileRemoved(MyFile file) {
        ArgChecker.checkNotNullParameter(file, "file");

        imageDao.delete(MediaMappers.toImageEntity((ImageFile) file));
    }
}
