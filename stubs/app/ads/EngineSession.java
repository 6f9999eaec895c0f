// Stands in for an AdMob JavaScript-engine session (renamed, not served here).
package app.ads;

public class EngineSession {
}
