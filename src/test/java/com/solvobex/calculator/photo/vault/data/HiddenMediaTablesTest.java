/*
 * Hides one file of each media kind through four repositories over the shared Room database, then
 * reads each table back through its LiveData list. It then removes the same files and waits for
 * every list to be empty. All writes are sent to a worker thread and every read waits on the main
 * looper.
 */
package com.solvobex.calculator.photo.vault.data;

import static org.junit.Assert.assertEquals;

import app.audio.AudioEntity;
import app.audio.AudioFileRepository;
import app.document.DocumentEntity;
import app.document.DocumentRepository;
import app.imagedb.ImageEntity;
import app.imagedb.ImageRepository;
import app.video.store.VideoEntity;
import app.video.store.VideoRepository;

import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;

import model.AudioFile;
import model.DocumentFile;
import model.ImageFile;
import model.VideoFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HiddenMediaTablesTest {

    @Test
    public void hidingRecordsTheRowAndRemovingDeletesIt() throws Exception {
        AppRoomDatabase database = AppRoomDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        ImageRepository images = new ImageRepository(database.getImageDao());
        VideoRepository videos = new VideoRepository(database.getVideoDao());
        AudioFileRepository audios = new AudioFileRepository(database.getAudioDao());
        DocumentRepository documents = new DocumentRepository(database.getDocumentDao());
        // From the assertions below: the fourth argument becomes originalPath, the fifth
        // currentPath and the seventh folderName; for video the last argument is the duration.
        ImageFile image = new ImageFile(1, "a.jpg", 3, "/sdcard/DCIM/a.jpg", "/vault/images/a.jpg", "DCIM/", "DCIM", 5, 6, false);
        VideoFile video = new VideoFile(2, "b.mp4", 4, "/sdcard/Movies/b.mp4", "/vault/videos/b.mp4", "Movies/", "Movies", 5, 6, false, 1000);
        AudioFile audio = new AudioFile(3, "c.mp3", 5, "/sdcard/Music/c.mp3", "/vault/audios/c.mp3", "Music/", "Music", 5, 6, false, 2000);
        DocumentFile document = new DocumentFile(4, "d.pdf", 6, "/sdcard/Docs/d.pdf", "/vault/documents/d.pdf", "Docs/", "Docs", 5, 6, false);

        // All four writes run in one task, so every table has its row before the first wait
        // begins.
        Background.run(() -> {
            images.onFileChosen(image);
            videos.onFileChosen(video);
            audios.onFileChosen(audio);
            documents.onFileChosen(document);
        });
        // awaitSize needs exactly one row, so a second insert of the same file would fail here as
        // well as a missing one.
        ImageEntity imageRow = Background.awaitSize(images.images, 1).get(0);
        assertEquals("/vault/images/a.jpg", imageRow.currentPath);
        assertEquals("DCIM", imageRow.folderName);
        VideoEntity videoRow = Background.awaitSize(videos.videos, 1).get(0);
        assertEquals(1000, videoRow.duration);
        AudioEntity audioRow = Background.awaitSize(audios.audios, 1).get(0);
        assertEquals("/sdcard/Music/c.mp3", audioRow.originalPath);
        DocumentEntity documentRow = Background.awaitSize(documents.documents, 1).get(0);
        assertEquals("/vault/documents/d.pdf", documentRow.currentPath);
        assertEquals("/sdcard/Docs/d.pdf", documentRow.originalPath);
        assertEquals("Docs", documentRow.folderName);

        // The same objects are passed back for removal; empty lists prove the rows are deleted
        // rather than only marked.
        Background.run(() -> {
            images.onFileRemoved(image);
            videos.onFileRemoved(video);
            audios.onFileRemoved(audio);
            documents.onFileRemoved(document);
        });
        Background.awaitSize(images.images, 0);
        Background.awaitSize(videos.videos, 0);
        Background.awaitSize(audios.audios, 0);
        Background.awaitSize(documents.documents, 0);
    }
}
