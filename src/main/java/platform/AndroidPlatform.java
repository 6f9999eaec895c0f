package platform;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import adapter.AndroidChainCleaner;
import adapter.AndroidSocketAdapter;
import adapter.DeferredSocketAdapter;
import adapter.ExtraProviderSocketAdapter;
import adapter.ProviderSocketAdapter;
import adapter.SocketAdapter;
import adapter.StandardSocketAdapter;

import collections.ArrayUtils;

import http.Protocol;

import checks.ArgChecker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import tls.BasicChainCleaner;
import tls.ChainCleaner;

/**
 * TLS calls go to the first adapter in providers whose matchesSocket accepts the socket; with
 * none, configuring does nothing and the selected protocol is null.
 */
public final class AndroidPlatform extends Platform {
    public static final AndroidPlatform companion = null;
    /**
     * True only on Android at SDK 29 or higher.
     */
    public static final boolean isSupported = (Platform.environment.isAndroid() && Build.VERSION.SDK_INT >= 29);
    public final List<SocketAdapter> providers;

    public AndroidPlatform() {
        SocketAdapter androidAdapter = null;
        if (ArgChecker.isEqual("Dalvik", System.getProperty("java.vm.name"))) {
            if (Build.VERSION.SDK_INT >= 29) {
                androidAdapter = new AndroidSocketAdapter();
            }
        }
        // Order sets priority: the Dalvik SDK 29+ adapter, when created, precedes the deferred
        // ones. Null entries and adapters reporting unsupported are dropped once, here.
        SocketAdapter[] adapters = {androidAdapter, new DeferredSocketAdapter(StandardSocketAdapter.factory), new DeferredSocketAdapter(ProviderSocketAdapter.factory), new DeferredSocketAdapter(ExtraProviderSocketAdapter.factory)};
        List mutableListOf = ArrayUtils.filterNotNull(adapters);
        ArrayList arrayList = new ArrayList();
        for (Object obj : mutableListOf) {
            if (((SocketAdapter) obj).isSupported()) {
                arrayList.add(obj);
            }
        }
        this.providers = arrayList;
    }

    @Override
    public ChainCleaner buildChainCleaner(X509TrustManager x509TrustManager) {
        X509TrustManagerExtensions x509TrustManagerExtensions = null;
        // X509TrustManagerExtensions throws IllegalArgumentException for trust managers it cannot
        // wrap; the cleaner then falls back to one built from the trust root index.
        try {
            x509TrustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
        }
        ChainCleaner cleaner = x509TrustManagerExtensions != null ? new AndroidChainCleaner(x509TrustManager, x509TrustManagerExtensions) : null;
        if (cleaner == null) {
            cleaner = new BasicChainCleaner(buildTrustRootIndex(x509TrustManager));
        }
        return cleaner;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> list) {
        // Only protocols is checked for null; sslSocket and hostname pass to the adapter as given.
        ArgChecker.requireNonNullParam(list, "protocols");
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
            adapter.configureTlsExtensions(sslSocket, hostname, list);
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

    /**
     * isCleartextTrafficPermitted(String) needs API 24; isSupported already requires 29, hence the
     * NewApi suppression.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean isCleartextTrafficPermitted(String str) {
        ArgChecker.requireNonNullParam(str, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }
}
