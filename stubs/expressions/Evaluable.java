// Stands in for DivKit's Expression (renamed).
package expressions;

public class Evaluable<T> {
}
