/*
 * Queries MediaStore for images, videos, audio or documents and builds a map from folder name to
 * the files in that folder. Each public method picks a collection and a RowFactory, which turns
 * one row's values into the right MyFile subtype. load runs the query newest first, reads each
 * column by name through text and number, and groups the results. Nothing is cached, so every call
 * runs a fresh query.
 */
package app.vault.viewmodel;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.AudioFile;
import model.DocumentFile;
import model.ImageFile;
import model.VideoFile;

/**
 * Reads the device's media from MediaStore, newest first, grouped by folder name, for the pickers
 * the load blocks fill.
 */
public final class DeviceMedia {
    // The document types the pickers offer, by MIME type.
    private static final String[] DOCUMENT_TYPES = {"application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain", "text/html", "text/css"};

    /**
     * Builds one file object from a row's values. load fills in duration for every row; the image
     * and document factories ignore it.
     */
    private interface RowFactory<T extends MyFile> {
        T create(int id, String name, long size, String path, String relativePath, String folder, long added, long modified, long duration);
    }

    private DeviceMedia() {
    }

    public static Map<String, List<ImageFile>> images(Context context) {
        // The row's path fills both path arguments, the flag is false, and duration is dropped.
        return load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                (id, name, size, path, relativePath, folder, added, modified, duration) -> new ImageFile(id, name, size, path, path, relativePath, folder, added, modified, false));
    }

    public static Map<String, List<VideoFile>> videos(Context context) {
        // Videos keep the row's duration. load supplies the value used when the column is missing.
        return load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null,
                (id, name, size, path, relativePath, folder, added, modified, duration) -> new VideoFile(id, name, size, path, path, relativePath, folder, added, modified, false, duration));
    }

    public static Map<String, List<AudioFile>> audios(Context context) {
        return load(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null,
                (id, name, size, path, relativePath, folder, added, modified, duration) -> new AudioFile(id, name, size, path, path, relativePath, folder, added, modified, false, duration));
    }

    public static Map<String, List<DocumentFile>> documents(Context context) {
        // Builds "mime_type IN (?,...,?)" with one placeholder per DOCUMENT_TYPES entry, so the
        // placeholders always match the arguments in number. With three types the loop would give
        // IN (?,?,?).
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE + " IN (");
        for (int index = 0; index < DOCUMENT_TYPES.length; index++) {
            selection.append(index == 0 ? "?" : ",?");
        }
        selection.append(')');
        // Documents come from the general files collection, filtered by MIME type. The other three
        // categories each use their own media collection.
        return load(context, MediaStore.Files.getContentUri("external"), selection.toString(), DOCUMENT_TYPES,
                (id, name, size, path, relativePath, folder, added, modified, duration) -> new DocumentFile(id, name, size, path, path, relativePath, folder, added, modified, false));
    }

    private static <T extends MyFile> Map<String, List<T>> load(Context context, Uri collection, String selection, String[] selectionArgs, RowFactory<T> factory) {
        // LinkedHashMap keeps folders in the order they are first seen. Rows arrive newest first,
        // so the folder holding the most recent file comes first and each folder's list is newest
        // first.
        Map<String, List<T>> folders = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(collection, null, selection, selectionArgs, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor yields an empty map, not an error.
        if (cursor == null) {
            return folders;
        }
        try {
            while (cursor.moveToNext()) {
                String path = text(cursor, MediaStore.MediaColumns.DATA);
                // Rows with no file path are skipped entirely.
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                String name = text(cursor, MediaStore.MediaColumns.DISPLAY_NAME);
                String folder = text(cursor, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
                String relativePath = text(cursor, MediaStore.MediaColumns.RELATIVE_PATH);
                // A missing name falls back to the path's last segment. A missing relative path
                // becomes "". A missing folder falls back to the parent directory's name, or ""
                // when there is none, so "/sdcard/DCIM/Camera/a.jpg" with no bucket name lands in
                // "Camera". Rows whose cursor has no duration column get 99999876.
                T item = factory.create((int) number(cursor, MediaStore.MediaColumns._ID), name != null ? name : file.getName(),
                        number(cursor, MediaStore.MediaColumns.SIZE), path, relativePath != null ? relativePath : "",
                        folder != null ? folder : (file.getParentFile() != null ? file.getParentFile().getName() : ""),
                        number(cursor, MediaStore.MediaColumns.DATE_ADDED), number(cursor, MediaStore.MediaColumns.DATE_MODIFIED),
                        cursor.getColumnIndex(MediaStore.MediaColumns.DURATION) >= 0 ? number(cursor, MediaStore.MediaColumns.DURATION) : 99999876L);
                // Groups by the built item's folderName, so the fallback folder chosen above
                // becomes the key.
                List<T> list = folders.get(item.folderName);
                if (list == null) {
                    list = new ArrayList<>();
                    folders.put(item.folderName, list);
                }
                list.add(item);
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
        return folders;
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // Returns null for an absent column or an SQL NULL, which lets load apply its fallbacks.
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // An absent column reads as 0, so a missing size or date becomes 0.
        return index < 0 ? 0 : cursor.getLong(index);
    }
}
