// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (context flag, render script).
package modules;

import provider.Provider;
import android.content.Context;
import android.renderscript.RenderScript;

public final class ContextFlagOrRenderScriptFactory implements Provider {
	private final Object first;
	private final int kind;

	public ContextFlagOrRenderScriptFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return false;
			default:
				return RenderScript.create((Context) ((Provider) first).get());
		}
	}
}
