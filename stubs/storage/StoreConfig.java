// Stands in for DivKit's store config (renamed object-graph type).
package storage;

public class StoreConfig {
}
