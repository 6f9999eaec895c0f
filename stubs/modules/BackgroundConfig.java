// Stands in for DivKit's background config (renamed object-graph type).
package modules;

public class BackgroundConfig {
}
