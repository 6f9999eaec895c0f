// Stands in for DivKit's renamed Dagger factory of the evaluator.
package evaluation;

import provider.Provider;

public final class EvaluatorFactory implements Provider<Evaluator> {
	public EvaluatorFactory(Provider... dependencies) {
	}

	public Evaluator get() {
		return new Evaluator();
	}
}
