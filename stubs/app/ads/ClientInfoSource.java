// Stands in for an AdMob internal (renamed, not served here) that hands out client info.
package app.ads;

import app.ads.client.ClientInfo;

public interface ClientInfoSource {
    ClientInfo getClientInfo();
}
