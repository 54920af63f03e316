/*
 * Tests the configuration cache in ZmResConfigurationUtils and the desk UI mode check built on it.
 * The first Configuration read is kept in a static field and returned for any later context until
 * setConfiguration replaces it. The cache is cleared by reflection before and after each test so
 * one test's configuration never leaks into another. Reading from a worker thread must throw
 * IllegalThreadStateException.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.res.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ZmResConfigurationUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void forgetConfiguration() throws ReflectiveOperationException {
        // mConfiguration is private and static; setting it to null makes the next read fetch the
        // configuration again.
        Field cached = ZmResConfigurationUtils.class.getDeclaredField("mConfiguration");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void theFirstConfigurationIsKeptUntilReplaced() {
        Configuration first = ZmResConfigurationUtils.getConfiguration(app);
        assertSame(app.getResources().getConfiguration(), first);
        // A fresh context with an empty configuration still gets the cached first object back.
        assertSame(first, ZmResConfigurationUtils.getConfiguration(app.createConfigurationContext(new Configuration())));

        Configuration desk = new Configuration(first);
        // Desk type combined with the night-no flag, so the type bits are not the only bits set.
        desk.uiMode = Configuration.UI_MODE_TYPE_DESK | Configuration.UI_MODE_NIGHT_NO;
        ZmResConfigurationUtils.setConfiguration(desk);
        assertSame(desk, ZmResConfigurationUtils.getConfiguration(app));
        assertTrue(ZmResConfigurationUtils.isDeskUIMode(app));
        // A car's type shares the desk bit, but it is not a desk.
        desk.uiMode = Configuration.UI_MODE_TYPE_CAR | Configuration.UI_MODE_NIGHT_NO;
        // The cached object is read on each call, so changing its uiMode in place changes the
        // answer without another setConfiguration.
        assertFalse(ZmResConfigurationUtils.isDeskUIMode(app));

        // A uiMode of 0 says nothing, so the system's mode type decides.
        desk.uiMode = 0;
        assertFalse(ZmResConfigurationUtils.isDeskUIMode(app));
        // Robolectric's UiModeManager shadow supplies the system mode type that decides when the
        // configuration's uiMode is 0.
        shadowOf(app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_DESK);
        assertTrue(ZmResConfigurationUtils.isDeskUIMode(app));
    }

    @Test
    public void readingOffTheMainThreadThrows() throws InterruptedException {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // The call runs on a plain thread and its throwable is captured, because an exception on
        // that thread would not fail the test by itself.
        Thread worker = new Thread(() -> {
            try {
                ZmResConfigurationUtils.getConfiguration(app);
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        worker.start();
        // join waits for the worker, so the captured value is set before the assertion reads it.
        worker.join();
        assertTrue(String.valueOf(thrown.get()), thrown.get() instanceof IllegalThreadStateException);
    }
}
