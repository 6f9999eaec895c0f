package com.solvobex.calculator.photo.vault.media;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The device side of the media tests: a MediaStore that lists the files written into shared
 * storage (and deletes them with their rows, as the real one does), and waiting helpers.
 */
public final class MediaFixtures extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DURATION};
    private static final List<Object[]> rows = new ArrayList<>();
    private static final List<Uri> collections = new ArrayList<>();

    public static void install() throws ReflectiveOperationException {
        // FileProvider keeps the roots it read in a static map; each test has its own files dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Lifecycle's view model factory keeps the first test's application for good.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        rows.clear();
        collections.clear();
        Robolectric.setupContentProvider(MediaFixtures.class, MediaStore.AUTHORITY);
    }

    // Writes a file into a folder of shared storage and lists it in the collection.
    public static File add(Uri collection, String folder, String name) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        rows.add(new Object[]{rows.size() + 1, file.getPath(), name, folder, folder + "/", file.length(), rows.size(), rows.size(), 5000});
        collections.add(collection);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (int i = 0; i < rows.size(); i++) {
            if (collections.get(i).equals(uri)) {
                cursor.addRow(rows.get(i));
            }
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int column = selection.startsWith(MediaStore.MediaColumns.DISPLAY_NAME) ? 2 : 1;
        int count = 0;
        Iterator<Uri> collection = collections.iterator();
        for (Iterator<Object[]> row = rows.iterator(); row.hasNext(); ) {
            Object[] values = row.next();
            boolean inCollection = collection.next().equals(uri);
            if (inCollection && values[column].equals(selectionArgs[0])) {
                new File((String) values[1]).delete();
                row.remove();
                collection.remove();
                count++;
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    // Runs the main looper until the condition holds; background work gets time between runs.
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int tries = 0; tries < 1500; tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    // Database work must leave the main thread.
    public static <T> T background(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }
}
