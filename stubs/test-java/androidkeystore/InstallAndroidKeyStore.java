/*
 * Part of the plain stand-in for the device's AndroidKeyStore, written for this project's tests.
 */
package androidkeystore;

import java.security.Security;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Installs {@link AndroidKeyStoreProvider} when the test run starts, as the platform installs its own
 * at process start: Surefire runs this listener once per test JVM (see pom.xml).
 */
public class InstallAndroidKeyStore extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        if (Security.getProvider(AndroidKeyStoreProvider.NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }
}
