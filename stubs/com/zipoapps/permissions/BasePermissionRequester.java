// Stands in for the PremiumHelper SDK's BasePermissionRequester (not served here): a permission
// request tied to an activity, over the activity's ActivityResultRegistry.
package com.zipoapps.permissions;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BasePermissionRequester {
    // The activity the requester asks from; the SDK's obfuscated field name, which callers read.
    public final Context c;
    protected final AppCompatActivity activity;

    protected BasePermissionRequester(AppCompatActivity activity) {
        this.activity = activity;
        this.c = activity;
    }

    /**
     * Asks for the permissions, or reports them granted when they already are.
     */
    public abstract void request();
}
