/*
 * Holds one row of the videos table as nine fields; equality, hashing and the text form each cover
 * every field.
 */
package app.video.store;

import text.TextBuilders;

import checks.ArgChecker;

import hashing.HashCombiner;

import text.StringBuilders;

public final class VideoEntity {
    public final long creationDate;
    /**
     * The only field that can be reassigned. Because it feeds equals and hashCode, it must not
     * change while the entity sits in a hash-based set or map.
     */
    public String currentPath;
    public final long duration;
    public final int id;
    public final boolean isRecovered;
    public final String name;
    public final String originalPath;
    public final String relativePath;
    public final long size;

    public VideoEntity(int id, String name, long duration, long size, long creationDate, String currentPath, String originalPath, String relativePath, boolean isRecovered) {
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

    /**
     * Two entities are equal only when all nine fields match; the nullable strings are compared
     * through ArgChecker.areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoEntity)) {
            return false;
        }
        VideoEntity videoEntity = (VideoEntity) obj;
        if (this.id != videoEntity.id || !ArgChecker.areEqual(this.name, videoEntity.name) || this.duration != videoEntity.duration || this.size != videoEntity.size || this.creationDate != videoEntity.creationDate || !ArgChecker.areEqual(this.currentPath, videoEntity.currentPath) || !ArgChecker.areEqual(this.originalPath, videoEntity.originalPath) || !ArgChecker.areEqual(this.relativePath, videoEntity.relativePath) || this.isRecovered != videoEntity.isRecovered) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, passing each long through
     * Long.hashCode; for example, a duration of 5 contributes 5. isRecovered adds 1 at the end.
     */
    @Override
    public int hashCode() {
        int hash = HashCombiner.combine(this.name, this.id * 31, 31);
        int combined = HashCombiner.combine(this.relativePath, HashCombiner.combine(this.originalPath, HashCombiner.combine(this.currentPath, ((((hash + Long.hashCode(this.duration)) * 31) + Long.hashCode(this.size)) * 31 + Long.hashCode(this.creationDate)) * 31, 31), 31), 31);
        return combined + (this.isRecovered ? 1 : 0);
    }

    /**
     * Lists the fields in constructor order; StringBuilders.finish appends the isRecovered value
     * and the closing parenthesis.
     */
    @Override
    public String toString() {
        StringBuilder builder = TextBuilders.start("VideoEntity(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", creationDate=");
        builder.append(this.creationDate);
        builder.append(", currentPath=");
        builder.append(this.currentPath);
        builder.append(", originalPath=");
        builder.append(this.originalPath);
        builder.append(", relativePath=");
        builder.append(this.relativePath);
        builder.append(", isRecovered=");
        return StringBuilders.finish(builder, this.isRecovered, ')');
    }
}
