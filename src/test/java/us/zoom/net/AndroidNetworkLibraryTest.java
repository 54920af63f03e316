/*
 * Exercises AndroidNetworkLibrary's chain verification and OCSP revocation check against
 * certificates built per test with Bouncy Castle: a self-issued CA and leaves for one host that
 * name a local OCSP responder. setUp writes the CA into a PKCS12 file, names that file as the JVM
 * trust store through system properties, and starts an HTTP server. The server answers every
 * request with whatever bytes ocspResponse holds at that moment. tearDown stops the server and
 * clears the properties. Results are read as status codes: 0 on success, and negative values whose
 * meaning is fixed only by the assertions below.
 */
package us.zoom.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cert.ocsp.BasicOCSPRespBuilder;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.OCSPRespBuilder;
import org.bouncycastle.cert.ocsp.RespID;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AndroidNetworkLibraryTest {

    /**
     * One day in milliseconds, used for the validity windows and the revocation time.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String HOST = "example.test";
    private static final String CA_NAME = "CN=Test CA";
    private static final String TRUST_STORE = "javax.net.ssl.trustStore";
    private static final String TRUST_STORE_PASSWORD = "javax.net.ssl.trustStorePassword";

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Fixed once per test instance, so every certificate and OCSP date shares the same reference
     * time.
     */
    private final long now = System.currentTimeMillis();
    private KeyPair caKeys;
    /**
     * Leaves and the untrusted self-issued certificate share this key pair; only the signing key
     * differs between them.
     */
    private KeyPair leafKeys;
    private X509Certificate ca;
    private HttpServer ocspResponder;
    /**
     * volatile because the HTTP server reads it on its own thread while the test thread swaps it
     * between calls.
     */
    private volatile byte[] ocspResponse;

    @Before
    public void setUp() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // RSA keys, matching the RSA auth type passed to the verifier.
        generator.initialize(2048);
        caKeys = generator.generateKeyPair();
        leafKeys = generator.generateKeyPair();
        ca = certificate(CA_NAME, caKeys.getPublic(), CA_NAME, caKeys.getPrivate(), now + DAY, null);

        // The platform's default trust store, as the JVM under the tests reads it, holds the CA.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // Loading with nulls creates an empty store to fill in memory.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);
        File trustStore = folder.newFile("trust.p12");
        try (OutputStream out = new FileOutputStream(trustStore)) {
            keyStore.store(out, "test".toCharArray());
        }
        // Both properties are cleared in tearDown, so later tests in the same JVM do not keep
        // pointing at the temporary file.
        System.setProperty(TRUST_STORE, trustStore.getPath());
        System.setProperty(TRUST_STORE_PASSWORD, "test");

        // The OCSP responder that the leaves name answers with ocspResponse.
        ocspResponder = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // Port 0 above lets the system pick a free port, which leaf reads back to build the
        // responder URL. The handler reads the field once, so the length and body it sends come
        // from the same array.
        ocspResponder.createContext("/", exchange -> {
            byte[] body = ocspResponse;
            exchange.getResponseHeaders().set("Content-Type", "application/ocsp-response");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        ocspResponder.start();
    }

    @After
    public void tearDown() {
        // Delay 0 stops the server at once.
        ocspResponder.stop(0);
        System.clearProperty(TRUST_STORE);
        System.clearProperty(TRUST_STORE_PASSWORD);
    }

    @Test
    public void verifyServerCertificates() throws Exception {
        X509Certificate leaf = leaf(now + DAY);
        // Leaf first, then its issuer.
        byte[][] chain = {leaf.getEncoded(), ca.getEncoded()};

        AndroidCertVerifyResult result = AndroidNetworkLibrary.verifyServerCertificates(chain, "RSA", HOST);
        // A leaf valid until tomorrow and issued by the trusted CA gives status 0 and is marked as
        // issued by a known root, and the chain comes back unchanged.
        assertEquals(0, result.getStatus());
        assertTrue(result.isIssuedByKnownRoot());
        assertArrayEquals(chain, result.getCertificateChainEncoded());
    }

    @Test
    public void verifyServerCertificatesRefusesWhatIsNotTrusted() throws Exception {
        X509Certificate untrusted = certificate("CN=" + HOST, leafKeys.getPublic(), "CN=" + HOST,
                leafKeys.getPrivate(), now + DAY, null);
        // Signed by the CA but expired one second before now.
        byte[][] expired = {leaf(now - 1000).getEncoded(), ca.getEncoded()};

        // An expired chain and a self-issued certificate not in the store both give -1, bytes that
        // do not parse as a certificate give -5, and an empty chain gives -1.
        assertEquals(-1, AndroidNetworkLibrary.verifyServerCertificates(expired, "RSA", HOST).getStatus());
        assertEquals(-1, AndroidNetworkLibrary.verifyServerCertificates(
                new byte[][]{untrusted.getEncoded()}, "RSA", HOST).getStatus());
        assertEquals(-5, AndroidNetworkLibrary.verifyServerCertificates(
                new byte[][]{{1, 2, 3}}, "RSA", HOST).getStatus());
        assertEquals(-1, AndroidNetworkLibrary.verifyServerCertificates(new byte[0][], "RSA", HOST).getStatus());
    }

    @Test
    public void verifyServerCertificateRevoked() throws Exception {
        X509Certificate leaf = leaf(now + DAY);
        byte[][] chain = {leaf.getEncoded(), ca.getEncoded()};

        // While the responder says GOOD for this serial the revocation check returns 0; with a
        // revoked status dated a day back it returns -7.
        ocspResponse = ocspResponse(leaf, CertificateStatus.GOOD);
        assertEquals(0, AndroidNetworkLibrary.verifyServerCertificateRevoked(chain, "RSA", HOST).getStatus());
        ocspResponse = ocspResponse(leaf, new RevokedStatus(new Date(now - DAY), CRLReason.keyCompromise));
        assertEquals(-7, AndroidNetworkLibrary.verifyServerCertificateRevoked(chain, "RSA", HOST).getStatus());

        // Only a revocation counts: an expired chain and a lone certificate pass.
        assertEquals(0, AndroidNetworkLibrary.verifyServerCertificateRevoked(
                new byte[][]{leaf(now - 1000).getEncoded(), ca.getEncoded()}, "RSA", HOST).getStatus());
        assertEquals(0, AndroidNetworkLibrary.verifyServerCertificateRevoked(
                new byte[][]{leaf.getEncoded()}, "RSA", HOST).getStatus());
        // An unparsable issuer gives -5 and an empty chain -1, the same as in the plain
        // verification.
        assertEquals(-5, AndroidNetworkLibrary.verifyServerCertificateRevoked(
                new byte[][]{leaf.getEncoded(), {1, 2, 3}}, "RSA", HOST).getStatus());
        assertEquals(-1, AndroidNetworkLibrary.verifyServerCertificateRevoked(new byte[0][], "RSA", HOST).getStatus());
    }

    /**
     * A certificate for {@link #HOST} issued by the CA, valid from a day ago to {@code notAfter},
     * that names the test's OCSP responder.
     */
    private X509Certificate leaf(long notAfter) throws Exception {
        // The port is known only after the server has started, so leaves can only be built after
        // setUp.
        String ocspUrl = "http://127.0.0.1:" + ocspResponder.getAddress().getPort() + "/";
        return certificate("CN=" + HOST, leafKeys.getPublic(), CA_NAME, caKeys.getPrivate(), notAfter, ocspUrl);
    }

    /**
     * A certificate valid from a day ago; a CA when it issues itself.
     */
    private X509Certificate certificate(String subject, PublicKey key, String issuer, PrivateKey issuerKey,
                                        long notAfter, String ocspUrl) throws Exception {
        // Each certificate takes its serial from System.nanoTime, and its validity starts one day
        // before now.
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name(issuer),
                BigInteger.valueOf(System.nanoTime()), new Date(now - DAY), new Date(notAfter),
                new X500Name(subject), key);
        // Critical basic constraints mark the certificate as a CA exactly when subject and issuer
        // names match, as they do for the CA and the untrusted certificate.
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(subject.equals(issuer)));
        if (ocspUrl != null) {
            // Non-critical authority information access carrying the responder URL as a URI
            // general name, the only route to the local server these certificates offer.
            builder.addExtension(Extension.authorityInfoAccess, false, new AuthorityInformationAccess(
                    AccessDescription.id_ad_ocsp, new GeneralName(GeneralName.uniformResourceIdentifier, ocspUrl)));
        }
        return new JcaX509CertificateConverter().getCertificate(builder.build(signer(issuerKey)));
    }

    /**
     * The CA's OCSP answer that {@code certificate} has {@code status}.
     */
    private byte[] ocspResponse(X509Certificate certificate, CertificateStatus status) throws Exception {
        // The response names the certificate by SHA-1 hashes of the CA plus its serial number.
        DigestCalculator sha1 = new JcaDigestCalculatorProviderBuilder().build().get(CertificateID.HASH_SHA1);
        BasicOCSPRespBuilder builder = new BasicOCSPRespBuilder(new RespID(new X500Name(CA_NAME)));
        // thisUpdate is one minute before now and there is no nextUpdate.
        builder.addResponse(new CertificateID(sha1, new JcaX509CertificateHolder(ca), certificate.getSerialNumber()),
                status, new Date(now - 60_000), (Date) null);
        // Signed with the CA key, with no extra certificates, produced at now, and wrapped as a
        // successful OCSP response.
        return new OCSPRespBuilder().build(OCSPRespBuilder.SUCCESSFUL,
                builder.build(signer(caKeys.getPrivate()), null, new Date(now))).getEncoded();
    }

    private static ContentSigner signer(PrivateKey key) throws Exception {
        // SHA256withRSA for every signature, certificates and OCSP responses alike.
        return new JcaContentSignerBuilder("SHA256withRSA").build(key);
    }
}
