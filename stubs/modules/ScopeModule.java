// Stands in for DivKit's scope configuration (renamed DivConfiguration); holds the event logger the scope hands out.
package modules;

public class ScopeModule {
	public EventLogger eventLogger;
}
