/*
 * Checks that PreferenceUtil and PreferenceReflection read and write the same default store. The
 * test also checks that the boolean overloads pick one of the two database keys, that a named
 * store is kept apart from the default store, and that saving null removes a key.
 * FreshPreferenceStores gives the test stores no earlier test has touched.
 */
package us.zoom.libtools.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.reflection.utils.PreferenceReflection;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

    @Rule
    public final FreshPreferenceStores stores = new FreshPreferenceStores();

    @Test
    public void valuesInDefaultAndNamedStores() {
        // What native code reads and writes: the default store and the two database keys in it.
        PreferenceReflection.saveStringValue("gpu_version", "gpu-1");
        PreferenceReflection.saveStringValue(true, "meeting-key");
        PreferenceReflection.saveStringValue(false, "app-key");
        assertEquals("gpu-1", PreferenceReflection.readStringValue("gpu_version", ""));
        assertEquals("meeting-key", PreferenceReflection.readStringValue(true));
        assertEquals("app-key", PreferenceUtil.readStringValue(ZmSharePreferenceHelper.ZM_DB_ENC_KEY, ""));
        PreferenceUtil.saveBooleanValue("IS_TABLET", true);
        assertTrue(PreferenceUtil.readBooleanValue("IS_TABLET", false));

        // A named store is its own.
        PreferenceUtil.saveStringValue("named", "gpu_version", "gpu-2");
        PreferenceUtil.saveIntValue("named", "count", 3);
        assertEquals("gpu-2", PreferenceUtil.readStringValue("named", "gpu_version", ""));
        assertEquals(3, PreferenceUtil.readIntValue("named", "count", 0));
        // The default store still holds its own gpu_version, unchanged by the named store's write.
        assertEquals("gpu-1", PreferenceUtil.readStringValue("gpu_version", ""));
        // A store never written gives back the caller's default.
        assertEquals(-1, PreferenceUtil.readIntValue("other", "count", -1));

        // Null removes the key.
        PreferenceReflection.saveStringValue("gpu_version", null);
        PreferenceUtil.saveStringValue("named", "gpu_version", null);
        assertEquals("none", PreferenceReflection.readStringValue("gpu_version", "none"));
        // contains being false shows the key was removed, not stored as an empty value.
        assertFalse(ZmSharePreferenceHelper.getSharedPreferences("named").contains("gpu_version"));
    }
}
