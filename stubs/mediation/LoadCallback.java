package mediation;

import adsapi.LoadError;

/**
 * Stand-in for the Google Mobile Ads SDK's mediation ad load callback (renamed package).
 */
public interface LoadCallback {

    void onFailure(LoadError error);

    Object onSuccess(Object ad);
}
