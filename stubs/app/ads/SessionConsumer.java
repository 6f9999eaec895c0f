// Stands in for an AdMob internal (renamed, not served here) that keeps the session it is given.
package app.ads;

public class SessionConsumer {
    public EngineSession session;

    public void setSession(EngineSession session) {
        this.session = session;
    }
}
