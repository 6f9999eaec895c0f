package adclient;

/**
 * Stand-in for the Google Mobile Ads SDK's app event listener (renamed package).
 */
public interface AppEventListener {

    void onAppEvent(String name, String info);
}
