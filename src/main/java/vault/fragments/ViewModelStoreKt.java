/*
 * Forces the lazy ViewModelStoreOwner to be created and returns its store, checking that store for
 * null with the caller's method text as the label.
 */
package vault.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.ArgChecker;
import kotlin.Lazy;

public final class ViewModelStoreKt {
    public static ViewModelStore getViewModelStore(Lazy lazy, String method) {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        ArgChecker.checkNotNullExpressionValue(viewModelStore, method);
        return viewModelStore;
    }
}
