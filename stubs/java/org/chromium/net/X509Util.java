package org.chromium.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * A small stand-in for the Chromium class of the same name, written from its callers in this tree
 * (AndroidNetworkLibrary in the net package). It parses DER certificates and checks a server chain
 * against the platform's default trust store and the host name.
 */
public class X509Util {
    private static final int STATUS_OK = 0;
    private static final int STATUS_FAILED = -1;
    private static final int STATUS_UNABLE_TO_PARSE = -5;

    /** Subject alternative name kinds (RFC 5280, GeneralName). */
    private static final int SAN_DNS_NAME = 2;
    private static final int SAN_IP_ADDRESS = 7;

    private static final Pattern IPV4_LITERAL = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    @Nullable
    private static X509TrustManager sDefaultTrustManager;

    /**
     * Checks {@code certChain} (DER, leaf first) with the default trust manager for
     * {@code authType}, then checks that the leaf certificate names {@code host} in its subject
     * alternative names (a leading "*." matches one label).
     *
     * @return status 0 when trusted and matching, -5 when a certificate cannot be parsed, -1
     * otherwise (also for a missing or empty chain)
     */
    @NonNull
    public static AndroidCertVerifyResult verifyServerCertificates(@Nullable byte[][] certChain, String authType,
                                                                   @Nullable String host)
            throws KeyStoreException, NoSuchAlgorithmException {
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

        try {
            getDefaultTrustManager().checkServerTrusted(serverCertificates, authType);
            if (!matchesHost(serverCertificates[0], host)) {
                return new AndroidCertVerifyResult(STATUS_FAILED);
            }
        } catch (CertificateException e) {
            return new AndroidCertVerifyResult(STATUS_FAILED);
        }

        // Trusted through the platform's own store, so the root is a known one.
        return new AndroidCertVerifyResult(STATUS_OK, true, Arrays.asList(serverCertificates));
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

    @NonNull
    private static synchronized X509TrustManager getDefaultTrustManager()
            throws KeyStoreException, NoSuchAlgorithmException {
        if (sDefaultTrustManager == null) {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    sDefaultTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (sDefaultTrustManager == null) {
                throw new KeyStoreException("no X509TrustManager in the default TrustManagerFactory");
            }
        }
        return sDefaultTrustManager;
    }

    /**
     * An IP literal matches an IP address entry; any other host matches a DNS name entry, compared
     * without case and without a trailing dot.
     */
    private static boolean matchesHost(@NonNull X509Certificate leaf, @Nullable String host)
            throws CertificateException {
        if (host == null) {
            return false;
        }
        Collection<List<?>> names = leaf.getSubjectAlternativeNames();
        if (names == null) {
            return false;
        }

        boolean isIpAddress = host.indexOf(':') >= 0 || IPV4_LITERAL.matcher(host).matches();
        String expected = isIpAddress ? normalizeAddress(host) : normalizeName(host);
        if (expected == null) {
            return false;
        }
        for (List<?> entry : names) {
            Object kind = entry.get(0);
            Object value = entry.get(1);
            if (!(kind instanceof Integer) || !(value instanceof String)) {
                continue;
            }
            if (isIpAddress && (Integer) kind == SAN_IP_ADDRESS) {
                if (expected.equals(normalizeAddress((String) value))) {
                    return true;
                }
            } else if (!isIpAddress && (Integer) kind == SAN_DNS_NAME) {
                if (matchesName(expected, normalizeName((String) value))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matchesName(@NonNull String host, @NonNull String pattern) {
        if (!pattern.startsWith("*.")) {
            return host.equals(pattern);
        }
        String suffix = pattern.substring(1);
        if (!host.endsWith(suffix)) {
            return false;
        }
        String label = host.substring(0, host.length() - suffix.length());
        return !label.isEmpty() && label.indexOf('.') < 0;
    }

    @NonNull
    private static String normalizeName(@NonNull String name) {
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".") ? lower.substring(0, lower.length() - 1) : lower;
    }

    /**
     * @return the address in the platform's text form, or null when it is not an IP literal
     */
    @Nullable
    private static String normalizeAddress(@NonNull String literal) {
        try {
            // A literal is parsed without a name lookup.
            return InetAddress.getByName(literal).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
