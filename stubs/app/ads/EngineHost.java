// Stands in for an AdMob JavaScript engine (renamed, not served here) that opens sessions.
package app.ads;

public class EngineHost {

    public EngineSession newSession() {
        return new EngineSession();
    }
}
