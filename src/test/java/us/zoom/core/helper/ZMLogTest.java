/*
 * Checks how ZMLog routes lines through the process-wide Logger. Before the SDK is initialised,
 * lines go to the Android log and are also kept in the logger's private mCachedLogs list. Init
 * flushes that list, and after it, lines no longer reach the Android log. setUp resets the enabled
 * flag, the level and the cache, reading the cache by reflection, because state left by another
 * test would change every count. tearDown destroys the SDK so the next test starts uninitialised.
 * The remaining tests cover the enabled flag, level filtering, formatting with and without
 * arguments, and stack-trace strings.
 */
package us.zoom.core.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.belrozo.cmmlib.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;

@RunWith(RobolectricTestRunner.class)
public class ZMLogTest {

    private static final String TAG = "ZMLogTest";
    private final Logger logger = Logger.getInstance();

    @Before
    public void setUp() {
        // The logger is process-wide: start each test with native logging off and defaults.
        logger.startNativeLog(false);
        logger.setEnabled(true);
        // Level -1 lets DEBUG lines through, as messagesWithAndWithoutArguments needs.
        logger.setLevel(-1);
        cachedLogs().clear();
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        ZRCSDK.destroyInstance();
        logger.startNativeLog(false);
    }

    /**
     * Reads the logger's private cache by reflection; if the field is missing, the test fails with
     * an AssertionError instead of skipping the check.
     */
    private List<?> cachedLogs() {
        try {
            Field field = logger.getClass().getDeclaredField("mCachedLogs");
            field.setAccessible(true);
            return (List<?>) field.get(logger);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private List<ShadowLog.LogItem> logs() {
        return ShadowLog.getLogsForTag(TAG);
    }

    @Test
    public void logsToAndroidLogUntilSdkInitThenNatively() {
        IllegalStateException error = new IllegalStateException("boom");
        // The throwable travels apart from the format, which turns "before %s" with "init" into
        // "before init" at the end of the line.
        ZMLog.w(TAG, error, "before %s", "init");

        assertEquals(1, logs().size());
        ShadowLog.LogItem item = logs().get(0);
        assertEquals(Log.WARN, item.type);
        assertTrue(item.msg, item.msg.endsWith("before init"));
        assertSame(error, item.throwable);
        // One line is cached while the SDK is not yet up.
        assertEquals(1, cachedLogs().size());

        assertTrue(ZRCSDK.getInstance().init(RuntimeEnvironment.getApplication(), new ZRCSDKSink() { }));
        // Cached lines were flushed to the native writer once.
        assertEquals(0, cachedLogs().size());

        ZMLog.i(TAG, "after init");
        // Still one: the post-init line does not reach the Android log, and nothing more is
        // cached.
        assertEquals(1, logs().size());
        assertEquals(0, cachedLogs().size());
    }

    @Test
    public void disabledLoggerAndLowLevelWriteNothing() {
        logger.setEnabled(false);
        ZMLog.e(TAG, "disabled");
        logger.setEnabled(true);
        // With the level set to WARN, info is filtered out and warn passes.
        logger.setLevel(Log.WARN);
        ZMLog.i(TAG, "below the level");
        assertTrue(logs().isEmpty());

        ZMLog.w(TAG, "at the level");
        assertEquals(1, logs().size());
    }

    @Test
    public void messagesWithAndWithoutArguments() {
        // A null message leaves an empty body after the prefix ending in "] ". "100%" without
        // arguments is not formatted, so the lone % causes no error. "%d items" with 3 becomes "3
        // items".
        ZMLog.d(TAG, null);
        ZMLog.i(TAG, "100%");
        ZMLog.e(TAG, "%d items", 3);

        List<ShadowLog.LogItem> items = logs();
        assertEquals(3, items.size());
        assertEquals(Log.DEBUG, items.get(0).type);
        assertTrue(items.get(0).msg, items.get(0).msg.endsWith("] "));
        assertTrue(items.get(1).msg.endsWith(" 100%"));
        assertTrue(items.get(2).msg.endsWith(" 3 items"));
    }

    @Test
    public void stackTraceString() {
        // null gives an empty string; otherwise the text starts with the exception's toString.
        assertEquals("", ZMLog.getStackTraceString(null));
        assertTrue(ZMLog.getStackTraceString(new RuntimeException("x")).startsWith("java.lang.RuntimeException: x"));
    }
}
