// Stands in for an AdMob internal client (renamed, not served here) and its client info.
package app.ads;

import app.ads.client.ClientInfo;

public class AdClient {
    public final ClientInfo clientInfo = new ClientInfo();

    public ClientInfo clientInfo() {
        return clientInfo;
    }
}
