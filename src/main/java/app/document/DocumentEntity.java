/*
 * Holds one row of the documents table as a value: id, name, folder name, size, three path strings
 * and a recovered flag. The constructor passes each string argument to ArgChecker before storing
 * it. equals, hashCode and toString cover all eight fields, so two instances with equal field
 * values compare equal and hash alike.
 */
package app.document;

import checks.ArgChecker;

public final class DocumentEntity {
    public final int id;
    public final String name;
    public final String folderName;
    public final long size;

    /**
     * currentPath is the only mutable field. Changing it on an instance held in a hash-based
     * collection changes its hash code, and later lookups can then miss it.
     */
    public String currentPath;
    public final String originalPath;
    public final String relativePath;
    public final boolean isRecovered;

    public DocumentEntity(
            int id,
            String name,
            String folderName,
            long size,
            String currentPath,
            String originalPath,
            String relativePath,
            boolean isRecovered
    ) {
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
        // The same reference skips every field check and returns true.
        if (this != other) {
            if (!(other instanceof DocumentEntity)) {
                return false;
            }

            DocumentEntity entity = (DocumentEntity) other;
            if (this.id != entity.id) {
                return false;
            }

            if (!ArgChecker.areEqual(this.name, entity.name)) {
                return false;
            }

            if (!ArgChecker.areEqual(this.folderName, entity.folderName)) {
                return false;
            }

            if (this.size != entity.size) {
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
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.id;
        // Each step multiplies by 31 and then adds one field's hash, so field order affects the
        // result. String fields are dereferenced directly, so a null there throws
        // NullPointerException.
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.folderName.hashCode();
        // Folds the 64-bit size into 32 bits by XORing its high and low halves, the same way
        // Long.hashCode does.
        result = result * 31 + (int) (this.size ^ this.size >>> 32);
        result = result * 31 + this.currentPath.hashCode();
        result = result * 31 + this.originalPath.hashCode();
        result = result * 31 + this.relativePath.hashCode();
        return result * 31 + (this.isRecovered ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DocumentEntity(id=" + this.id + ", name=" + this.name + ", folderName=" + this.folderName +
                ", size=" + this.size + ", currentPath=" + this.currentPath + ", originalPath=" + this.originalPath +
                ", relativePath=" + this.relativePath + ", isRecovered=" + this.isRecovered + ')';
    }
}
