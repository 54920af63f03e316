package org.chromium.net;

import android.net.http.X509TrustManagerExtensions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * A small stand-in for the Chromium class of the same name, written from its callers in this tree
 * (AndroidNetworkLibrary in the net package). It parses DER certificates and checks a server chain
 * for a host with the platform's default trust manager. Host names are not matched here: as in
 * Chromium, the native side does that.
 */
public class X509Util {
    private static final int STATUS_OK = 0;
    private static final int STATUS_FAILED = -1;
    private static final int STATUS_UNABLE_TO_PARSE = -5;

    /**
     * Checks {@code certChain} (DER, leaf first) for {@code authType} and {@code host} with the
     * platform's default trust manager.
     *
     * @return status 0 with the verified chain when trusted, -5 when a certificate cannot be
     * parsed, -1 otherwise (also for a missing or empty chain)
     */
    @NonNull
    public static AndroidCertVerifyResult verifyServerCertificates(@Nullable byte[][] certChain, String authType,
                                                                   String host)
            throws KeyStoreException, NoSuchAlgorithmException {
        // A missing or empty chain gives a failed result here, where Chromium's X509Util throws an
        // IllegalArgumentException.
        if (certChain == null || certChain.length == 0 || certChain[0] == null) {
            return new AndroidCertVerifyResult(STATUS_FAILED);
        }

        X509Certificate[] serverCertificates = new X509Certificate[certChain.length];
        try {
            for (int i = 0; i < certChain.length; i++) {
                serverCertificates[i] = createCertificateFromBytes(certChain[i]);
            }
        } catch (CertificateException e) {
            return new AndroidCertVerifyResult(STATUS_UNABLE_TO_PARSE);
        }

        X509TrustManagerExtensions trustManager = new X509TrustManagerExtensions(getDefaultTrustManager());
        List<X509Certificate> verifiedChain;
        try {
            verifiedChain = trustManager.checkServerTrusted(serverCertificates, authType, host);
        } catch (CertificateException e) {
            // Chromium reports a rejected chain as no trusted root (-2). This stub gives -1, and
            // it checks neither the leaf's validity dates nor its key usage first.
            return new AndroidCertVerifyResult(STATUS_FAILED);
        }

        // A root the user added is trusted but not a known one.
        X509Certificate root = verifiedChain.get(verifiedChain.size() - 1);
        return new AndroidCertVerifyResult(STATUS_OK, !trustManager.isUserAddedCertificate(root), verifiedChain);
    }

    /**
     * Parses one DER encoded X.509 certificate.
     */
    @NonNull
    public static X509Certificate createCertificateFromBytes(@NonNull byte[] derBytes)
            throws CertificateException, NoSuchAlgorithmException {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(derBytes));
    }

    /**
     * Made for each check, so a change to the platform's trust store counts at once.
     */
    @NonNull
    private static X509TrustManager getDefaultTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new KeyStoreException("no X509TrustManager in the default TrustManagerFactory");
    }
}
