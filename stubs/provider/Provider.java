// Stands in for javax.inject.Provider as the renamed DivKit graph uses it.
package provider;

public interface Provider<T> {
	T get();
}
