package vault.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreKt {
    public static ViewModelStore getViewModelStore(Lazy lazy, String method) {
        // The lazy value must be a ViewModelStoreOwner, or the cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, method);
        return viewModelStore;
    }
}
