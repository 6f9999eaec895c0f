package vault.fragments;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreKt {
    public static ViewModelStore getViewModelStore(mk.c_2 lazy, String method) {
        // The lazy value must be a ViewModelStoreOwner, or the cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        m9.h_2.i(viewModelStore, method);
        return viewModelStore;
    }
}
