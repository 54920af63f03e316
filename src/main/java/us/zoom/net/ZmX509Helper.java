/*
 * Reads certificates out of Android key stores. The listing method walks a given store's aliases
 * and reads each certificate's issuer, subject and validity dates, skipping entries where any of
 * these is missing. The collector loads the system "AndroidCAStore" and returns every certificate
 * it holds.
 */
package us.zoom.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ZmX509Helper {
    private static final String TAG = "ZmX509Helper";

    /**
     * Always returns true; no state is consulted.
     */
    public static boolean isTrustUserInstalledCert() {
        return true;
    }

    public static void listCertInfoInKeystore(KeyStore keyStore) throws KeyStoreException {
        Enumeration<String> aliases = keyStore.aliases();
        if (aliases == null) {
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        while (aliases.hasMoreElements()) {
            String alias = aliases.nextElement();
            if (alias == null) {
                continue;
            }

            // The cast assumes each entry is an X.509 certificate; any other type throws
            // ClassCastException out of the method.
            X509Certificate cert = (X509Certificate) keyStore.getCertificate(alias);
            if (cert == null || cert.getIssuerDN() == null) {
                continue;
            }

            String x509CertName = cert.getIssuerDN().getName();
            if (x509CertName == null || cert.getSubjectDN() == null) {
                continue;
            }

            String x509SubjectCertName = cert.getSubjectDN().getName();
            if (x509SubjectCertName == null || cert.getNotBefore() == null) {
                continue;
            }

            String notBefore = sdf.format(cert.getNotBefore());
            String notAfter = sdf.format(cert.getNotAfter());
            if (cert.getNotAfter() == null) {
            }
        }
    }

    public static List<X509Certificate> getCertificateList() {
        List<X509Certificate> certificates = new ArrayList<>();
        try {
            KeyStore ks = KeyStore.getInstance("AndroidCAStore");
            // The store is loaded with no input stream and no password before its aliases can be
            // read.
            ks.load(null, null);
            Enumeration<String> alias = ks.aliases();
            while (alias.hasMoreElements()) {
                X509Certificate x509Certificate = (X509Certificate) ks.getCertificate(alias.nextElement());
                certificates.add(x509Certificate);
            }
        } catch (Exception ignored) {}

        // Any exception during loading or reading is swallowed. The list may then be empty or hold
        // only the certificates read before the failure.
        return certificates;
    }
}
