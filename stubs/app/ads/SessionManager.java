// Stands in for an AdMob JavaScript-engine session manager (renamed, not served here).
package app.ads;

public class SessionManager extends SessionOwner {
}
