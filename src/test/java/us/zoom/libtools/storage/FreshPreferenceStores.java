/*
 * A JUnit rule that gives each test the preference stores of its own Robolectric Application.
 * Before the test it clears the helper's caches and points ZMContext at the current application.
 * After the test it clears the caches again and nulls ZMContext's static context. newProcess is
 * public so a test can imitate a restart of the app partway through, with no store opened or
 * migrated.
 */
package us.zoom.libtools.storage;

import android.content.SharedPreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import us.zoom.core.helper.ZMContext;

/**
 * Gives each test the stores of its own Application: ZMContext holds it, and ZmSharePreferenceHelper
 * forgets the stores it opened and migrated for an earlier test.
 */
public class FreshPreferenceStores extends ExternalResource {

    @Override
    protected void before() {
        // The caches are cleared before init, so nothing opened against an earlier Application
        // survives.
        newProcess();
        ZMContext.init(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        newProcess();
        try {
            // sContext is static, so it is set to null on a null target.
            Field context = ZMContext.class.getDeclaredField("sContext");
            context.setAccessible(true);
            context.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A reflection failure is thrown as an AssertionError, which fails the test outright.
            throw new AssertionError(e);
        }
    }

    /**
     * What a new process of the app starts with: no store opened or migrated yet.
     */
    @SuppressWarnings("unchecked")
    public void newProcess() {
        try {
            // The static map of stores opened so far, by name. Once it is cleared, the next
            // request opens the store again.
            Field stores = ZmSharePreferenceHelper.class.getDeclaredField("mSharedPreferences");
            stores.setAccessible(true);
            ((Map<String, SharedPreferences>) stores.get(null)).clear();
            // Names of stores already migrated. Clearing the set lets migration run again, as it
            // would in a new process.
            Field migrated = ZmSharePreferenceHelper.class.getDeclaredField("mMigratedSP");
            migrated.setAccessible(true);
            ((Set<String>) migrated.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Drops the failure callback an earlier test left in place.
        ZmSharePreferenceHelper.setTrackEventCallback(null);
    }
}
