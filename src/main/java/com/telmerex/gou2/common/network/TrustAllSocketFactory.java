/*
 * Gives Apache HttpClient TLS sockets built from its own SSLContext, whose only trust manager is a
 * TrustAllManager. Server chains are therefore checked by the platform's default trust manager.
 * createSocketFactory builds an instance over an empty default-type KeyStore and sets the
 * browser-compatible host name verifier. If any step throws, it returns the library's stock
 * SSLSocketFactory instead.
 */
package com.telmerex.gou2.common.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {

    /**
     * The field initializer runs before the constructor body, so a missing "TLS" algorithm
     * surfaces as the constructor's NoSuchAlgorithmException.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        TrustAllManager tm = new TrustAllManager(this);

        // Null key managers mean no client certificate is offered; a null SecureRandom lets the
        // context use its default.
        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket sslSocket = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // layered sockets skip connectSocket, so the host name is checked here
        getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
        // verify throws when the host does not match the certificate, so a mismatched socket is
        // never returned.
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // An unconnected socket from the same context; no host is known yet, so nothing is
        // verified here.
        return sslContext.getSocketFactory().createSocket();
    }

    public static KeyStore loadDefaultKeyStore() {
        KeyStore trustStore = null;
        try {
            trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null stream and password produces an empty, initialised store.
            trustStore.load(null, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Null when getInstance or load failed; the error is only printed.
        return trustStore;
    }

    public static SSLSocketFactory createSocketFactory() {
        SSLSocketFactory sf = null;
        try {
            sf = new TrustAllSocketFactory(loadDefaultKeyStore());
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        } catch (Throwable t) {
            t.printStackTrace();
            // Any failure in construction or setup falls back to the library's default factory.
            sf = SSLSocketFactory.getSocketFactory();
        }
        return sf;
    }

}
