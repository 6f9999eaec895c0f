/*
 * Immutable value classes describing states of a file batch: Started holds a file total,
 * InProgress a progress value with the current file's index and name, FileDone one item of type T,
 * Finished an item count, and Error a message. Each subclass compares by its own fields after an
 * instanceof test against its own class, so instances of different subclasses are never equal even
 * when their numbers match. Each hashCode is derived from the same fields that equals compares,
 * keeping the two consistent for use in hash-based collections.
 */
package app.vault.files;

import checks.ArgChecker;

/**
 * States reported while a batch of files is processed.
 */
public abstract class ScanState<T> {
    public ScanState() {}

    public static final class Started<T> extends ScanState<T> {
        /**
         * Not range-checked; zero, negative or any other int value is stored as given.
         */
        public final int totalFiles;
        public Started(int totalFiles) { super(); this.totalFiles = totalFiles; }
        public Started() { this(0); }
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            // instanceof ignores T, so Started<A> and Started<B> with equal totals are equal.
            if (!(o instanceof Started)) return false;
            Started<?> other = (Started<?>) o;
            return totalFiles == other.totalFiles;
        }
        /**
         * The hash is totalFiles itself, so Started(7) hashes to 7; equal instances share
         * totalFiles and so share the hash.
         */
        @Override public int hashCode() { return totalFiles; }

        @Override public String toString() { return "Started(totalFiles=" + totalFiles + ")"; }
    }

    public static final class InProgress<T> extends ScanState<T> {
        public final int progress;
        public final int currentFileIndex;
        public final String currentFileName;
        public InProgress(int progress, int currentFileIndex, String currentFileName) {
            super();
            // The name is passed to ArgChecker.checkParam before any field is assigned; hashCode
            // below depends on it being non-null.
            ArgChecker.checkParam(currentFileName, "currentFileName");
            this.progress = progress;
            this.currentFileIndex = currentFileIndex;
            this.currentFileName = currentFileName;
        }
        /**
         * Defaults are 0, 0 and an empty name.
         */
        public InProgress() { this(0, 0, ""); }
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof InProgress)) return false;
            InProgress<?> other = (InProgress<?>) o;
            // The two int fields are compared first, so mismatched numbers return false before the
            // name comparison runs.
            if (progress != other.progress) return false;
            if (currentFileIndex != other.currentFileIndex) return false;
            if (!ArgChecker.areEqual(currentFileName, other.currentFileName)) return false;
            return true;
        }
        /**
         * progress 1, index 2, name "" hashes to (1 * 31 + 2) * 31 + 0 = 1023.
         */
        @Override public int hashCode() {
            int result = progress;
            result = 31 * result + currentFileIndex;
            // No null test here, so currentFileName must never be null.
            result = 31 * result + currentFileName.hashCode();
            return result;
        }

        @Override public String toString() { return "InProgress(progress=" + progress + ", currentFileIndex=" + currentFileIndex + ", currentFileName=" + currentFileName + ")"; }
    }

    /**
     * file may be null; two null files compare equal and hash to 0.
     */
    public static final class FileDone<T> extends ScanState<T> {
        public final T file;
        public FileDone(T file) { super(); this.file = file; }
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FileDone)) return false;
            FileDone<?> other = (FileDone<?>) o;
            // file is compared through ArgChecker.areEqual while hashCode uses file.hashCode(), so
            // T's equals and hashCode must agree for FileDone to hash correctly.
            if (!ArgChecker.areEqual(file, other.file)) return false;
            return true;
        }
        @Override public int hashCode() { return file != null ? file.hashCode() : 0; }

        @Override public String toString() { return "FileDone(file=" + file + ")"; }
    }

    public static final class Finished<T> extends ScanState<T> {
        public final int numberOfItems;
        public Finished(int numberOfItems) { super(); this.numberOfItems = numberOfItems; }
        public Finished() { this(0); }
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Finished)) return false;
            Finished<?> other = (Finished<?>) o;
            return numberOfItems == other.numberOfItems;
        }
        /**
         * As in Started, the count is the hash, so Finished(3) and Started(3) both hash to 3 yet
         * are unequal because equals checks the class first.
         */
        @Override public int hashCode() { return numberOfItems; }

        @Override public String toString() { return "Finished(numberOfItems=" + numberOfItems + ")"; }
    }

    /**
     * Inside ScanState this name shadows java.lang.Error, so plain "Error" means this class there.
     */
    public static final class Error<T> extends ScanState<T> {
        public final String errorMessage;
        /**
         * The message goes through ArgChecker.checkParam before it is stored, the precondition
         * that the hashCode below relies on.
         */
        public Error(String errorMessage) { super(); ArgChecker.checkParam(errorMessage, "errorMessage"); this.errorMessage = errorMessage; }
        public Error() { this(""); }
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            // Because of the shadowing, this test matches only this nested Error, never
            // java.lang.Error.
            if (!(o instanceof Error)) return false;
            Error<?> other = (Error<?>) o;
            if (!ArgChecker.areEqual(errorMessage, other.errorMessage)) return false;
            return true;
        }
        /**
         * errorMessage must be non-null, as this calls hashCode on it directly.
         */
        @Override public int hashCode() { return errorMessage.hashCode(); }

        @Override public String toString() { return "Error(errorMessage=" + errorMessage + ")"; }
    }
}
