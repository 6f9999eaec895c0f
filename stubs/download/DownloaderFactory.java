// Stands in for DivKit's renamed Dagger factory of the downloader.
package download;

import provider.Provider;

public final class DownloaderFactory implements Provider<Downloader> {

	public Downloader get() {
		return new Downloader();
	}

	public static final class InstanceHolder {
		public static final DownloaderFactory INSTANCE = new DownloaderFactory();
	}
}
