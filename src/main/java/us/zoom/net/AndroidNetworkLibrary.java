/*
 * Checks server certificate chains and reports the outcome as an AndroidCertVerifyResult status
 * code. Ordinary verification is passed to Chromium's X509Util. The revocation check parses the
 * chain itself and runs a PKIX validation with revocation and OCSP turned on. Both public entry
 * points catch every Throwable and turn it into status -1, so callers always get a result object
 * rather than an exception.
 */
package us.zoom.net;

import androidx.annotation.Nullable;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.chromium.net.X509Util;

class AndroidNetworkLibrary {
    private static final String TAG = "AndroidNetworkLibrary";

    /**
     * Any error from X509Util, including a runtime one, becomes status -1 instead of reaching the
     * caller.
     */
    public static AndroidCertVerifyResult verifyServerCertificates(byte[][] certChain, String authType, String host) {
        try {
            return new AndroidCertVerifyResult(X509Util.verifyServerCertificates(certChain, authType, host));
        } catch (Throwable e) {
            return new AndroidCertVerifyResult(-1);
        }
    }

    /**
     * Only the chain is passed on. The IllegalArgumentException thrown for a null or empty chain
     * is caught here and reported as -1.
     */
    public static AndroidCertVerifyResult verifyServerCertificateRevoked(byte[][] certChain, String authType, String host) {
        try {
            return verifyServerCertificateRevoked(certChain);
        } catch (Throwable e) {
            return new AndroidCertVerifyResult(-1);
        }
    }

    public static AndroidCertVerifyResult verifyServerCertificateRevoked(@Nullable byte[][] certChain) throws KeyStoreException {
        if (certChain != null && certChain.length != 0 && certChain[0] != null) {
            X509Certificate[] serverCertificates = new X509Certificate[certChain.length];

            try {
                for(int i = 0; i < certChain.length; ++i) {
                    serverCertificates[i] = X509Util.createCertificateFromBytes(certChain[i]);
                }
            } catch (CertificateException | NoSuchAlgorithmException e) {
                // A certificate that fails to parse stops the check with -5 before any validation
                // runs.
                return new AndroidCertVerifyResult(-5);
            }

            // A single certificate leaves nothing to validate against an anchor, so it passes with
            // 0.
            if (serverCertificates.length <= 1) {
                return new AndroidCertVerifyResult(0);
            }

            // The last certificate of the chain is used as the trust anchor
            X509Certificate issuerCert = serverCertificates[serverCertificates.length - 1];
            // For a chain of leaf, intermediate and root, the root becomes the only trust anchor,
            // with no name constraints. The path then holds leaf and intermediate.
            TrustAnchor anchor = new TrustAnchor(issuerCert, null);
            Set<TrustAnchor> anchors = Collections.singleton(anchor);
            CertificateFactory cf = null;

            try {
                cf = CertificateFactory.getInstance("X.509");
            } catch (CertificateException e) {
                // This and the later setup failures return 0, the same status a passing validation
                // gives, so only a revocation answer yields -7.
                return new AndroidCertVerifyResult(0);
            }

            List<X509Certificate> list = new ArrayList<>();

            // Every certificate except the last goes into the path in the order received, so the
            // chain must run from the leaf toward the anchor.
            for(int i = 0; i < serverCertificates.length - 1; ++i) {
                list.add(serverCertificates[i]);
            }

            CertPath path = null;

            PKIXParameters params;
            try {
                path = cf.generateCertPath(list);
            } catch (CertificateException e) {
                return new AndroidCertVerifyResult(0);
            }
            try {
                params = new PKIXParameters(anchors);
            }
            catch (InvalidAlgorithmParameterException e) {
                return new AndroidCertVerifyResult(0);
            }

            params.setRevocationEnabled(true);
            // Sets a JVM-wide security property, so OCSP stays enabled for every later PKIX
            // validation in the process, not only this one.
            Security.setProperty("ocsp.enable", "true");
            CertPathValidator validator = null;

            PKIXCertPathValidatorResult result;
            try {
                validator = CertPathValidator.getInstance("PKIX");
            } catch (NoSuchAlgorithmException e) {
                return new AndroidCertVerifyResult(0);
            }

            try {
                result = (PKIXCertPathValidatorResult)validator.validate(path, params);
            } catch (InvalidAlgorithmParameterException e) {
                return new AndroidCertVerifyResult(0);
            } catch (CertPathValidatorException e) {
                // Only a validator message beginning with the revoked text yields -7. Any other
                // validation failure, such as an expired certificate, reports 0.
                return e.getMessage() != null && e.getMessage().startsWith("Certificate has been revoked") ? new AndroidCertVerifyResult(-7) : new AndroidCertVerifyResult(0);
            }

            return result == null ? new AndroidCertVerifyResult(-7) : new AndroidCertVerifyResult(0);
        }
        else {
            throw new IllegalArgumentException("Expected non-null and non-empty certificate chain passed as |certChain|. |certChain|=" + Arrays.deepToString(certChain));
        }
    }
}
