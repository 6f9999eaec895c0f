package biometric;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import crypto.CryptoHelper;

public class TaskExecutor {

    /**
     * The executor has a single thread, so submitted tasks run one at a time in submission order.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    // The helpers for the cipher, the MAC and the signature; App gives only the cipher's.
    public TaskExecutor(CryptoHelper cipherHelper, CryptoHelper macHelper, CryptoHelper signatureHelper) {
    }
}
