/*
 * Wraps Chromium's certificate verification result so code in this package depends only on this
 * type. Every getter forwards to the wrapped object.
 */
package us.zoom.net;

import androidx.annotation.NonNull;

public class AndroidCertVerifyResult {
    @NonNull
    private final org.chromium.net.AndroidCertVerifyResult mVerifyServerCertificates;

    public AndroidCertVerifyResult(@NonNull org.chromium.net.AndroidCertVerifyResult verifyServerCertificates) {
        this.mVerifyServerCertificates = verifyServerCertificates;
    }

    /**
     * Builds a result that carries only a status code. AndroidNetworkLibrary uses it for outcomes
     * such as -1 when verification throws.
     */
    public AndroidCertVerifyResult(int status) {
        this.mVerifyServerCertificates = new org.chromium.net.AndroidCertVerifyResult(status);
    }

    public int getStatus() {
        return this.mVerifyServerCertificates.getStatus();
    }

    public boolean isIssuedByKnownRoot() {
        return this.mVerifyServerCertificates.isIssuedByKnownRoot();
    }

    @NonNull
    public byte[][] getCertificateChainEncoded() {
        return this.mVerifyServerCertificates.getCertificateChainEncoded();
    }
}
