/*
 * OkHttp platform for Android at API 29 and later. The constructor picks, once, the socket
 * adapters usable on this device. TLS extension setup and ALPN protocol lookup go to the first of
 * these adapters that matches the given socket; when none matches, setup does nothing and lookup
 * returns null. Certificate chains are cleaned through Android's trust manager extensions where
 * possible, and cleartext permission comes from NetworkSecurityPolicy.
 */
package platform;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.platform.android.AndroidSocketAdapter;

import kotlin.collections.ArraysKt;

import okhttp3.Protocol;

import checks.ArgChecker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class AndroidPlatform extends Platform {
    /**
     * True only on Android at API 29 or higher; computed once when the class loads.
     */
    public static final boolean isSupported = (Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29);
    public final List<SocketAdapter> providers;

    public AndroidPlatform() {
        SocketAdapter androidAdapter = null;
        // The built-in Android 10 adapter is added only on the Dalvik VM at API 29 or higher.
        // Otherwise its slot stays null and is filtered out below.
        if (ArgChecker.isEqual("Dalvik", System.getProperty("java.vm.name"))) {
            if (Build.VERSION.SDK_INT >= 29) {
                androidAdapter = new Android10SocketAdapter();
            }
        }
        // The order matters: lookups take the first adapter that matches, so the built-in one is
        // tried before the deferred Play provider, Conscrypt and Bouncy Castle adapters.
        SocketAdapter[] adapters = {androidAdapter, new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())};
        List presentAdapters = ArraysKt.filterNotNull(adapters);
        ArrayList supportedAdapters = new ArrayList();
        for (Object obj : presentAdapters) {
            // Adapters that report no support are dropped here. providers can therefore end up
            // empty, and then no socket gets TLS extensions.
            if (((SocketAdapter) obj).isSupported()) {
                supportedAdapters.add(obj);
            }
        }
        this.providers = supportedAdapters;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions trustManagerExtensions = null;
        // The constructor throws IllegalArgumentException for trust managers it does not support.
        // In that case the code falls back to a BasicCertificateChainCleaner built from the trust
        // manager's root index.
        try {
            trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
        }
        CertificateChainCleaner cleaner = trustManagerExtensions != null ? new AndroidCertificateChainCleaner(trustManager, trustManagerExtensions) : null;
        if (cleaner == null) {
            cleaner = new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
        }
        return cleaner;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        ArgChecker.requireNonNullParam(protocols, "protocols");
        Iterator it = this.providers.iterator();
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                obj = next;
                break;
            }
        }
        SocketAdapter adapter = (SocketAdapter) obj;
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Object obj;
        Iterator it = this.providers.iterator();
        while (true) {
            obj = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                obj = next;
                break;
            }
        }
        SocketAdapter adapter = (SocketAdapter) obj;
        return adapter != null ? adapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean isCleartextTrafficPermitted(String hostname) {
        ArgChecker.requireNonNullParam(hostname, "hostname");
        // Gives a per-host answer from the platform's network security configuration.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
