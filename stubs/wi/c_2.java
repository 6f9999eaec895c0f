// Stands in for DivKit's renamed type helper.
package wi;

public class c_2<T> {
}
