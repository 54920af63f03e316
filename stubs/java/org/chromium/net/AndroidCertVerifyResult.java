package org.chromium.net;

import androidx.annotation.NonNull;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

/**
 * A small stand-in for the Chromium class of the same name, written from its callers in this tree
 * (the AndroidCertVerifyResult wrapper and AndroidNetworkLibrary in the net package) and from
 * {@link X509Util}. It holds the outcome of a certificate chain check.
 */
public class AndroidCertVerifyResult {
    private final int mStatus;
    private final boolean mIsIssuedByKnownRoot;
    @NonNull
    private final List<X509Certificate> mCertificateChain;

    /**
     * A result that carries only a status: not issued by a known root, and no chain.
     */
    public AndroidCertVerifyResult(int status) {
        this(status, false, Collections.<X509Certificate>emptyList());
    }

    AndroidCertVerifyResult(int status, boolean isIssuedByKnownRoot, @NonNull List<X509Certificate> certificateChain) {
        mStatus = status;
        mIsIssuedByKnownRoot = isIssuedByKnownRoot;
        mCertificateChain = certificateChain;
    }

    /**
     * @return 0 when the chain is trusted, -1 when the check failed, -5 when it could not be parsed,
     * -7 when a certificate is revoked
     */
    public int getStatus() {
        return mStatus;
    }

    public boolean isIssuedByKnownRoot() {
        return mIsIssuedByKnownRoot;
    }

    /**
     * @return the DER encoding of each certificate of the checked chain, leaf first; empty when
     * there is no chain or one of them cannot be encoded
     */
    @NonNull
    public byte[][] getCertificateChainEncoded() {
        byte[][] encoded = new byte[mCertificateChain.size()][];
        try {
            for (int i = 0; i < encoded.length; i++) {
                encoded[i] = mCertificateChain.get(i).getEncoded();
            }
        } catch (CertificateEncodingException e) {
            return new byte[0][];
        }
        return encoded;
    }
}
