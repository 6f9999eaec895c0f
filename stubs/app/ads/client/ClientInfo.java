// Stands in for AdMob's client info parcel (renamed, not served here).
package app.ads.client;

public class ClientInfo {
}
