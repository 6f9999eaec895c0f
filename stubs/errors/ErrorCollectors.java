// Stands in for DivKit's error collectors (renamed object-graph type).
package errors;

public class ErrorCollectors {
}
