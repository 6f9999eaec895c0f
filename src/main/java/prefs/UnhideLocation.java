package prefs;

/**
 * Where unhidden files go: YES back to their original folder, NO to the vault's restore folder,
 * ASK_EVERY_TIME asks on each unhide.
 */
public enum UnhideLocation {
    YES,
    NO,
    ASK_EVERY_TIME
}
