// Stands in for an AdMob internal (renamed, not served here) that owns a session consumer.
package app.ads;

public class SessionOwner {
    public Object sessionConsumer = new SessionConsumer();
}
