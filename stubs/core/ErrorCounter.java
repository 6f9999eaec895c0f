// Stands in for DivKit's error counter (renamed object-graph type).
package core;

public class ErrorCounter {
}
