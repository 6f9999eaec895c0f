/*
 * Declares the write operations and the observable full listing for image rows.
 */
package app.imagedb;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ImageDao {
    void insert(ImageEntity image);

    void delete(ImageEntity image);

    LiveData<List<ImageEntity>> getAllImages();
}
