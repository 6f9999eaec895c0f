package model;

/**
 * Names the eight kinds of vault content, from photos and videos through notes, browser, intruder
 * and contacts.
 */
public enum FileCategory {
    PHOTOS,
    VIDEOS,
    AUDIOS,
    FILES,
    NOTES,
    BROWSER,
    INTRUDER,
    CONTACTS
}
