/*
 * Checks that ZmX509Helper.getCertificateList reads the "AndroidCAStore" KeyStore type. With no
 * provider offering that type the list is empty. Once a test provider maps the type to Conscrypt's
 * TrustedCertificateKeyStoreSpi over a temporary user directory, the list holds exactly the one CA
 * written there. tearDown removes the provider by name, so the next test again starts with no such
 * store.
 */
package us.zoom.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.org.conscrypt.TrustedCertificateKeyStoreSpi;
import com.android.org.conscrypt.TrustedCertificateStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ZmX509HelperTest {

    /**
     * Fixed name so that tearDown can remove the provider that the test adds.
     */
    private static final String PROVIDER = "AndroidCAStoreTest";

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        Security.removeProvider(PROVIDER);
    }

    @Test
    public void listsTheCaStore() throws Exception {
        // Robolectric has no AndroidCAStore.
        assertTrue(ZmX509Helper.getCertificateList().isEmpty());

        // The platform's store, as Android provides it, with one CA the user added.
        KeyStore jdkCaCerts = KeyStore.getInstance(
                new File(System.getProperty("java.home"), "lib/security/cacerts"), (char[]) null);
        // Any trusted certificate works here, so the first alias of the JDK's own cacerts supplies
        // a real CA.
        X509Certificate ca = (X509Certificate) jdkCaCerts.getCertificate(jdkCaCerts.aliases().nextElement());
        // The store reads user-added CAs from a "cacerts-added" folder under the user directory,
        // which is why the parent folder "keychain" is passed below.
        File added = folder.newFolder("keychain", "cacerts-added");
        // The file holds the certificate's DER encoding under a hash-style file name ending in
        // ".0".
        Files.write(new File(added, "0a1b2c3d.0").toPath(), ca.getEncoded());
        TrustedCertificateStore.setDefaultUserDirectory(added.getParentFile());
        Security.addProvider(new Provider(PROVIDER, "1.0", "AndroidCAStore") {
            {
                put("KeyStore.AndroidCAStore", TrustedCertificateKeyStoreSpi.class.getName());
            }
        });
        // Comparing with a one-element list also proves that nothing besides the added CA is
        // listed.
        assertEquals(Collections.singletonList(ca), ZmX509Helper.getCertificateList());
    }
}
