// Stands in for the PremiumHelper SDK's BasePermissionRequester (not served here): a permission
// request tied to an activity, over the activity's ActivityResultRegistry.
package com.zipoapps.permissions;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BasePermissionRequester {
    // The activity the requester asks from, as the context callers read.
    public final Context context;
    protected final AppCompatActivity activity;

    protected BasePermissionRequester(AppCompatActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /**
     * Asks for the permissions, or reports them granted when they already are.
     */
    public abstract void request();
}
