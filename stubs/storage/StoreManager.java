// Stands in for DivKit's store manager (renamed object-graph type).
package storage;

public class StoreManager {
}
