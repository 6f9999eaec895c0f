// Stands in for Firebase Crashlytics' FileStore (not served here): files in a directory of its own.
package app.files;

import java.io.File;

public class FileStore {
    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
    }

    public File getFile(String name) {
        return new File(directory, name);
    }
}
