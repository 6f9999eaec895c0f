// Stands in for DivKit's root configuration (renamed); holds the executor the root hands out.
package modules;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ComponentModule {
	public final ExecutorService executorService = Executors.newCachedThreadPool();
}
