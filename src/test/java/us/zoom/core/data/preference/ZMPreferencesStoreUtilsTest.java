/*
 * Checks ZMPreferencesStoreUtils' typed put, get and remove helpers in both of their modes,
 * single-process and multi-process. The multi-process path depends on a provider found under the
 * context's package name. The first test runs one sequence per mode against a store named after
 * that mode, so the two passes share no values. The second shows that when no provider is
 * reachable, writes and removal report false and reads give the caller's default, with no
 * exception.
 */
package us.zoom.core.data.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZMPreferencesStoreUtilsTest {

    private static final String NAME = ZMPreferencesStoreUtils.PREFERENCE_PROVIDER_DEFAULT_SP_NAME;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void singleAndMultiProcessStores() {
        for (boolean multiProcess : new boolean[] {false, true}) {
            // The name ends with the mode, for example NAME + "true", so the multi-process pass
            // starts on an empty store.
            String name = NAME + multiProcess;
            assertTrue(ZMPreferencesStoreUtils.putString(context, name, "s", "text", multiProcess));
            assertTrue(ZMPreferencesStoreUtils.putInt(context, name, "i", 5, multiProcess));
            assertTrue(ZMPreferencesStoreUtils.putLong(context, name, "l", 6L, multiProcess));
            assertTrue(ZMPreferencesStoreUtils.putFloat(context, name, "f", 1.5f, multiProcess));
            assertTrue(ZMPreferencesStoreUtils.putBoolean(context, name, "b", true, multiProcess));
            assertEquals("text", ZMPreferencesStoreUtils.getString(context, name, "s", multiProcess));
            assertEquals(5, ZMPreferencesStoreUtils.getInt(context, name, "i", multiProcess));
            assertEquals(6L, ZMPreferencesStoreUtils.getLong(context, name, "l", multiProcess));
            assertEquals(1.5f, ZMPreferencesStoreUtils.getFloat(context, name, "f", multiProcess), 0f);
            assertTrue(ZMPreferencesStoreUtils.getBoolean(context, name, "b", multiProcess));

            // Both keep the values in the plain store of the name, where the app reads them too.
            SharedPreferences store = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            // A value written through either mode is readable straight from
            // Context.getSharedPreferences under the same name.
            assertEquals(5, store.getInt("i", 0));

            assertTrue(ZMPreferencesStoreUtils.remove(context, name, "s", multiProcess));
            // After removal, a get without a default returns null and one with a default returns
            // it; a missing int key reads as -1.
            assertNull(ZMPreferencesStoreUtils.getString(context, name, "s", multiProcess));
            assertEquals("def", ZMPreferencesStoreUtils.getString(context, name, "s", "def", multiProcess));
            assertEquals(-1, ZMPreferencesStoreUtils.getInt(context, name, "missing", multiProcess));
        }
    }

    @Test
    public void unreachableProviderGivesDefaults() {
        // An app whose manifest declares no provider under its package name.
        Context context = new ContextWrapper(this.context) {
            @Override
            public String getPackageName() {
                return "org.example.noprovider";
            }
        };
        // Each call fails softly: false for the write and the removal, and the passed default 7
        // for the read.
        assertFalse(ZMPreferencesStoreUtils.putInt(context, NAME, "i", 5, true));
        assertEquals(7, ZMPreferencesStoreUtils.getInt(context, NAME, "i", 7, true));
        assertFalse(ZMPreferencesStoreUtils.remove(context, NAME, "i", true));
    }
}
