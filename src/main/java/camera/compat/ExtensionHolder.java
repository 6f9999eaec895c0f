/*
 * Looks up the extension provider once at construction and keeps whatever the lookup returns.
 */
package camera.compat;

import camera.quirk.ExtensionProvider;
import camera.quirk.ProviderLookup;

public class ExtensionHolder {
	public final ExtensionProvider extension;

	public ExtensionHolder() {
		this.extension = ProviderLookup.get(ExtensionProvider.class);
	}

}
