package crypto;

import android.content.Context;

/**
 * Makes the crypto objects a fingerprint authentication runs with, from the app's key store.
 */
public class CryptoHelper {

    public final Context context;

    public CryptoHelper(Context context) {
        this.context = context;
    }
}
