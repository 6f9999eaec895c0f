/*
 * Checks that the Android TLS platform layer negotiates HTTP/2 through ALPN on a real loopback TLS
 * connection while the JVM reports its name as Dalvik. One SSLContext built from a bundled PKCS12
 * key store supplies both the server's key and the client's trust. The server accepts and
 * handshakes on a background FutureTask while the client lets the platform configure its
 * extensions before handshaking. The VM name property is restored in a finally block so later
 * tests see the real value.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Protocol;

import org.conscrypt.Conscrypt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidPlatformTest {

    // A loopback handshake over Robolectric's Conscrypt: the server speaks only h2 and the client
    // offers what the platform configured.
    @Test
    public void androidTlsPlatformNegotiatesAlpnOnMatchingSocket() throws Exception {
        // Saved so the finally block can put it back after the test sets it to Dalvik ahead of the
        // isSupported assertion.
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            assertTrue(AndroidPlatform.isSupported);
            AndroidPlatform platform = new AndroidPlatform();

            // The same store gives the server its key and the client its trust anchors, so the
            // client accepts the certificate the server presents from it.
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = getClass().getResourceAsStream("localhost.p12")) {
                keyStore.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, "changeit".toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);

            // Port 0 lets the system pick a free port, which the client reads back with
            // getLocalPort.
            try (SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0)) {
                // accept and the server handshake block, so they run on their own thread; the
                // client's handshake must proceed at the same time or both sides would wait
                // forever.
                FutureTask<SSLSocket> accepted = new FutureTask<>(() -> {
                    SSLSocket socket = (SSLSocket) server.accept();
                    // The server offers only h2, so getting "h2" back shows the client offered
                    // HTTP_2 through the platform.
                    Conscrypt.setApplicationProtocols(socket, new String[] {"h2"});
                    // The 10-second read timeouts on both ends stop a stalled handshake from
                    // hanging the test.
                    socket.setSoTimeout(10_000);
                    socket.startHandshake();
                    return socket;
                });
                new Thread(accepted).start();
                try (SSLSocket client = (SSLSocket) context.getSocketFactory().createSocket("127.0.0.1", server.getLocalPort())) {
                    client.setSoTimeout(10_000);
                    // Must come before startHandshake, because the ALPN offer is sent in the first
                    // handshake message.
                    platform.configureTlsExtensions(client, "localhost", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
                    client.startHandshake();
                    assertEquals("h2", platform.getSelectedProtocol(client));
                    // Waiting on the future rethrows any server-side failure, and the server's
                    // socket is then closed.
                    accepted.get(10, TimeUnit.SECONDS).close();
                }
            }
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }
}
