// Stands in for DivKit's view pool and its listener (renamed).
package pool;

public class ViewPool {

	public static class Listener {
	}
}
