/*
 * Implements X509TrustManager by passing every call to the platform's default X509 trust manager.
 * That manager is looked up once, in the constructor, so a missing one fails construction rather
 * than a later handshake. Client checks, server checks and accepted issuers all come from it, and
 * any CertificateException it throws reaches the caller unchanged. TrustAllSocketFactory creates
 * one of these and gives it to its SSLContext.
 */
package com.telmerex.gou2.common.network;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager {

    final TrustAllSocketFactory context;

    // platform trust manager that performs the actual certificate validation
    private final X509TrustManager platformManager;

    TrustAllManager(TrustAllSocketFactory context) throws NoSuchAlgorithmException, KeyStoreException {
        this.context = context;
        this.platformManager = findPlatformManager();
    }

    private static X509TrustManager findPlatformManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust anchors.
        factory.init((KeyStore) null);
        // The first X509TrustManager returned is used; managers of other kinds are skipped.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // Reached only when the factory returns no X509 manager; the exception propagates out of
        // the TrustAllManager constructor.
        throw new KeyStoreException("No X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformManager.getAcceptedIssuers();
    }

}
