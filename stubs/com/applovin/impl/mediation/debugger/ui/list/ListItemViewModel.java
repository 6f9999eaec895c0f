package com.applovin.impl.mediation.debugger.ui.list;

import android.text.SpannedString;

/**
 * Stand-in for the AppLovin SDK's debugger list row (obfuscated): its kind, title, subtitle and
 * icon.
 */
public class ListItemViewModel {

    public enum ItemType {
        SECTION,
        DETAIL
    }

    public final ItemType type;
    public SpannedString title;
    public SpannedString subtitle;

    public ListItemViewModel(ItemType type) {
        this.type = type;
    }

    public int getIcon() {
        return getDefaultIcon();
    }

    public int getDefaultIcon() {
        return 0;
    }

    public int getIconColor() {
        return 0;
    }

    public boolean isClickable() {
        return false;
    }
}
