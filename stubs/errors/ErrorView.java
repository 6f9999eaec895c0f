// Stands in for DivKit's error view (renamed object-graph type); keeps what it is built from.
package errors;

import core.ErrorCounter;

public class ErrorView {
	public final ErrorCollectors errorCollectors;
	public final ErrorCounter errorCounter;

	public ErrorView(ErrorCollectors errorCollectors, ErrorCounter errorCounter) {
		this.errorCollectors = errorCollectors;
		this.errorCounter = errorCounter;
	}
}
