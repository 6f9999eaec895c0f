// Stands in for the PremiumHelper SDK's consent manager (not served here): publishes the consent
// status with its result and keeps whether a consent request is running. No consent form is shown.
package consent;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import userconsent.ConsentError;

public class ConsentManager {
    public final MutableStateFlow<ConsentStatus> status = StateFlowKt.MutableStateFlow(null);
    public boolean requestInProgress;

    public void publishStatus(ConsentStatus consentStatus) {
        status.setValue(consentStatus);
    }

    public static class ConsentStatus {
        public ConsentResult result;
    }

    public static class ConsentResult {
        public final String message;
        public final ConsentError error;

        public ConsentResult(String message, ConsentError error) {
            this.message = message;
            this.error = error;
        }
    }
}
