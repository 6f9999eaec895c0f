/*
 * Holds one image row as a value: the constructor rejects null for every string field, and equals,
 * hashCode and toString all cover the same eight fields. Only currentPath can be reassigned after
 * construction, and because it feeds hashCode, changing it while the object sits in a hash-based
 * collection leaves it under a stale hash.
 */
package app.imagedb;

import checks.ArgChecker;

public final class ImageEntity {
    public final int id;

    public final String name;
    public final String folderName;
    public final long size;
    public String currentPath;
    public final String originalPath;
    public final String relativePath;

    public final boolean isRecovered;

    public ImageEntity(int id, String name, String folderName, long size, String currentPath, String originalPath, String relativePath, boolean isRecovered) {
        // These checks run before any field is assigned, so no instance is constructed with a null
        // string field; hashCode calls hashCode on each string and depends on this.
        ArgChecker.checkNotNullParameter(name, "name");
        ArgChecker.checkNotNullParameter(folderName, "folderName");
        ArgChecker.checkNotNullParameter(currentPath, "currentPath");
        ArgChecker.checkNotNullParameter(originalPath, "originalPath");
        ArgChecker.checkNotNullParameter(relativePath, "relativePath");
        this.id = id;
        this.name = name;
        this.folderName = folderName;
        this.size = size;
        this.currentPath = currentPath;
        this.originalPath = originalPath;
        this.relativePath = relativePath;
        this.isRecovered = isRecovered;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof ImageEntity))
            return false;

        ImageEntity entity = (ImageEntity) other;

        // Fields are compared in declaration order and the first mismatch returns false;
        // primitives use ==, strings go through ArgChecker.areEqual.
        if (!(this.id == entity.id))
            return false;

        if (!ArgChecker.areEqual(this.name, entity.name))
            return false;

        if (!ArgChecker.areEqual(this.folderName, entity.folderName))
            return false;

        if (!(this.size == entity.size))
            return false;

        if (!ArgChecker.areEqual(this.currentPath, entity.currentPath))
            return false;

        if (!ArgChecker.areEqual(this.originalPath, entity.originalPath))
            return false;

        if (!ArgChecker.areEqual(this.relativePath, entity.relativePath))
            return false;

        if (!(this.isRecovered == entity.isRecovered))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id and folds in each field with multiplier 31, covering exactly the fields
        // equals compares.
        int result = this.id;
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.folderName.hashCode();
        // Folds the 64-bit size into an int by XORing its high and low halves; size 4294967297
        // (2^32 + 1) has both halves equal to 1, giving 0.
        result = 31 * result + (int) (this.size ^ (this.size >>> 32));
        result = 31 * result + this.currentPath.hashCode();
        result = 31 * result + this.originalPath.hashCode();
        result = 31 * result + this.relativePath.hashCode();
        // true contributes 1 and false 0, keeping the hash in line with equals on isRecovered.
        result = 31 * result + (this.isRecovered ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImageEntity(" +
                "id=" + this.id +
                ", name=" + this.name +
                ", folderName=" + this.folderName +
                ", size=" + this.size +
                ", currentPath=" + this.currentPath +
                ", originalPath=" + this.originalPath +
                ", relativePath=" + this.relativePath +
                ", isRecovered=" + this.isRecovered +
                ')';
    }
}
