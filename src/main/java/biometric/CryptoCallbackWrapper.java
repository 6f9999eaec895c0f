package biometric;

/**
 * Hands the TaskExecutor's crypto helpers to the BiometricAuthenticator.
 */
public class CryptoCallbackWrapper {

    public final TaskExecutor taskExecutor;

    public CryptoCallbackWrapper(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
