/*
 * Holds one audio row as a value object with the same nine fields the insert statement writes. The
 * constructor passes every String field through ArgChecker before storing anything. equals and
 * hashCode both read all nine fields.
 */
package app.audio;

import hashing.HashCombiner;

import checks.ArgChecker;

public final class AudioEntity {
    public final int id;

    public final String name;

    public final long duration;

    public final long size;

    public final long creationDate;

    /**
     * currentPath is the only field that can be reassigned. Because equals and hashCode read it,
     * changing it on an entity held in a hash-based collection changes that entity's hash.
     */
    public String currentPath;

    public final String originalPath;

    public final String relativePath;

    public final boolean isRecovered;

    public AudioEntity(int id, String name, long duration, long size, long creationDate,
            String currentPath, String originalPath,
            String relativePath, boolean isRecovered) {
        // Only the four String parameters are checked, since the numbers and the boolean are
        // primitives and cannot be null.
        ArgChecker.checkNotNullParameter(name, "name");
        ArgChecker.checkNotNullParameter(currentPath, "currentPath");
        ArgChecker.checkNotNullParameter(originalPath, "originalPath");
        ArgChecker.checkNotNullParameter(relativePath, "relativePath");

        this.id = id;
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.creationDate = creationDate;
        this.currentPath = currentPath;
        this.originalPath = originalPath;
        this.relativePath = relativePath;
        this.isRecovered = isRecovered;
    }

    @Override
    public String toString() {
        return "AudioEntity(id=" +
                this.id +
                ", name=" +
                this.name +
                ", duration=" +
                this.duration +
                ", size=" +
                this.size +
                ", creationDate=" +
                this.creationDate +
                ", currentPath=" +
                this.currentPath +
                ", originalPath=" +
                this.originalPath +
                ", relativePath=" +
                this.relativePath +
                ", isRecovered=" +
                this.isRecovered + ')';
    }

    @Override
    public int hashCode() {
        // Fields are mixed in declaration order from id to isRecovered. duration is added without
        // a further multiply by 31, while size and creationDate are each multiplied in. A true
        // isRecovered adds 1 at the end.
        int result = this.id * 31;
        result = HashCombiner.combine(this.name, result, 31);
        result = result + Long.hashCode(this.duration);
        result = result * 31 + Long.hashCode(this.size);
        result = result * 31 + Long.hashCode(this.creationDate);
        result = HashCombiner.combine(this.currentPath, result * 31, 31);
        result = HashCombiner.combine(this.originalPath, result, 31);
        result = HashCombiner.combine(this.relativePath, result, 31);
        return result + (this.isRecovered ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first, so comparing an entity with itself returns true without
        // reading any field. Anything that is not an AudioEntity, including null, returns false.
        if (this != other) {
            if (other instanceof AudioEntity) {
                AudioEntity entity = (AudioEntity) other;
                // Fields are compared in declaration order and the first mismatch returns false;
                // strings go through ArgChecker.areEqual and primitives through !=.
                if (this.id != entity.id) {
                    return false;
                }

                if (!ArgChecker.areEqual(this.name, entity.name)) {
                    return false;
                }

                if (this.duration != entity.duration) {
                    return false;
                }

                if (this.size != entity.size) {
                    return false;
                }

                if (this.creationDate != entity.creationDate) {
                    return false;
                }

                if (!ArgChecker.areEqual(this.currentPath, entity.currentPath)) {
                    return false;
                }

                if (!ArgChecker.areEqual(this.originalPath, entity.originalPath)) {
                    return false;
                }

                if (!ArgChecker.areEqual(this.relativePath, entity.relativePath)) {
                    return false;
                }

                if (this.isRecovered != entity.isRecovered) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
