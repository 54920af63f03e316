/*
 * Starts the SDK and checks three things: string preferences by key, two database key slots chosen
 * by a boolean, and secrets kept by SystemApiReflection. The secret methods are reached through
 * JniCall by name. tearDown writes null to every preference used and deletes the test secret, so
 * values never carry across tests.
 */
package us.zoom.reflection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.reflection.JniCall;
import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;

/**
 * Preferences (PreferenceReflection) and secrets (SystemApiReflection) that native code keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceReflectionTest {

    @Before
    public void setUp() {
        assertTrue(ZRCSDK.getInstance().init(RuntimeEnvironment.getApplication(), new ZRCSDKSink() { }));
    }

    @After
    public void tearDown() {
        // Saving null removes a value. preferences() shows that a later read then returns the
        // default.
        PreferenceReflection.saveStringValue("pref.test", null);
        PreferenceReflection.saveStringValue(true, null);
        PreferenceReflection.saveStringValue(false, null);
        JniCall.call(SystemApiReflection.class, "deleteSecretWithKey", "secret.test");
        ZRCSDK.destroyInstance();
    }

    @Test
    public void preferences() {
        assertEquals("def", PreferenceReflection.readStringValue("pref.test", "def"));
        PreferenceReflection.saveStringValue("pref.test", "value");
        assertEquals("value", PreferenceReflection.readStringValue("pref.test", "def"));
        PreferenceReflection.saveStringValue("pref.test", null);
        // With the value removed, the read gives the null default back.
        assertNull(PreferenceReflection.readStringValue("pref.test", null));

        // The meeting and the other database key are kept apart.
        assertEquals("", PreferenceReflection.readStringValue(true));
        PreferenceReflection.saveStringValue(true, "meeting-key");
        PreferenceReflection.saveStringValue(false, "app-key");
        assertEquals("meeting-key", PreferenceReflection.readStringValue(true));
        assertEquals("app-key", PreferenceReflection.readStringValue(false));
    }

    @Test
    public void secrets() {
        // A missing secret reads as "", not null.
        assertEquals("", secret("secret.test"));
        JniCall.call(SystemApiReflection.class, "setSecretWithKey", "secret.test", "s3");
        assertEquals("s3", secret("secret.test"));
        JniCall.call(SystemApiReflection.class, "deleteSecretWithKey", "secret.test");
        assertEquals("", secret("secret.test"));

        // No key: nothing is stored and nothing is read.
        JniCall.call(SystemApiReflection.class, "setSecretWithKey", "", "s3");
        assertNull(PreferenceReflection.readStringValue("", null));
        // A null key reads as "" instead of throwing.
        assertEquals("", secret(null));
    }

    private static String secret(String key) {
        return JniCall.call(SystemApiReflection.class, "getSecretWithKey", key);
    }
}
