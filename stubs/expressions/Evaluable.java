// Stands in for DivKit's Expression (renamed; also named values.ValueSource and wi.b_2 in the tree).
package expressions;

public class Evaluable<T> {
}
