// Stands in for DivKit's pool settings (renamed object-graph type).
package pool;

public class PoolSettings {
}
