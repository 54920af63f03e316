/*
 * Checks PropertiesReflection stores, each backed by the SharedPreferences file of the same name.
 * The field file reads "props.test" directly, showing only what has been committed. Values are
 * kept per key and app name. Transactions and delayed writes hold changes that queryWithKey
 * already sees until they are committed to the file. tearDown ends any open transaction levels,
 * then erases the store.
 */
package us.zoom.reflection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;

/**
 * Named key-value stores for native code, through PropertiesReflection and AppContextImpl.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertiesReflectionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both fields use the name "props.test", so file shows what props has committed.
     */
    private final PropertiesReflection props = new PropertiesReflection("props.test");
    private final SharedPreferences file = app.getSharedPreferences("props.test", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        assertTrue(ZRCSDK.getInstance().init(app, new ZRCSDKSink() { }));
    }

    @After
    public void tearDown() {
        // endTransaction gives true while a level was open and false when none was, so the loop
        // closes every nesting level.
        while (props.endTransaction()) {
            // Close what a failed test left open.
        }
        props.eraseAll();
        ZRCSDK.destroyInstance();
    }

    @Test
    public void valuesPerStoreAndAppName() {
        assertEquals("", props.queryWithKey("k", "app1"));
        assertTrue(props.setKeyValue("k", "v1", "app1"));
        assertTrue(props.setKeyValue("k", "v2", "app2"));
        // A new instance with the same name sees v1, so the data lives in the file rather than in
        // the object.
        assertEquals("v1", new PropertiesReflection("props.test").queryWithKey("k", "app1"));
        assertEquals("v2", props.queryWithKey("k", "app2"));
        // A different store name sees nothing.
        assertEquals("", new PropertiesReflection("props.other").queryWithKey("k", "app1"));
        // The same key under app1 and app2 becomes two separate entries in the file.
        assertEquals(Set.of("v1", "v2"), new HashSet<>(file.getAll().values()));

        // A null value deletes the entry, and the query then gives "".
        assertTrue(props.setKeyValue("k", null, "app1"));
        assertEquals("", props.queryWithKey("k", "app1"));
        assertTrue(props.eraseAll());
        assertEquals("", props.queryWithKey("k", "app2"));
        assertTrue(file.getAll().isEmpty());
    }

    @Test
    public void transactionCommitsAtTheOutermostEnd() {
        assertTrue(props.beginTransaction());
        assertTrue(props.beginTransaction());
        assertTrue(props.setKeyValue("a", "1", "app"));
        // Even a zero delay waits while a transaction is open.
        assertTrue(props.setKeyValueDelayCommit("b", "2", "app", 0));
        assertEquals("1", props.queryWithKey("a", "app"));
        // Nothing is committed yet, although the query above already sees "1".
        assertTrue(file.getAll().isEmpty());

        // Ending the inner level returns true but commits nothing. Only the outer end writes both
        // values.
        assertTrue(props.endTransaction());
        assertTrue(file.getAll().isEmpty());
        assertTrue(props.endTransaction());
        assertEquals(Set.of("1", "2"), new HashSet<>(file.getAll().values()));
        // No level is left open, so this gives false.
        assertFalse(props.endTransaction());
    }

    @Test
    public void delayedWritesCommitAtMostOncePerInterval() {
        // The first delayed write commits at once.
        assertTrue(props.setKeyValueDelayCommit("a", "1", "app", 1000));
        assertEquals(Set.of("1"), new HashSet<>(file.getAll().values()));

        // Within the 1000 ms interval the writes stay pending, though queries see them.
        assertTrue(props.setKeyValueDelayCommit("a", "2", "app", 1000));
        assertTrue(props.setKeyValueDelayCommit("b", "3", "app", 1000));
        assertEquals("2", props.queryWithKey("a", "app"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(Set.of("1"), new HashSet<>(file.getAll().values()));
        // At 1000 ms a single commit writes both pending values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Set.of("2", "3"), new HashSet<>(file.getAll().values()));
    }
}
