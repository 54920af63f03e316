/*
 * Checks that MemLogEx holds lines in its private static logs list until it is initialised, and
 * that a flush after init empties it. The test reads that list through reflection, so renaming the
 * field breaks it; tearDown undoes init and the SDK so later tests start fresh.
 */
package com.belrozo.cmmlib;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;

@RunWith(RobolectricTestRunner.class)
public class MemLogExTest {

    @After
    public void tearDown() {
        MemLogEx.unInit();
        ZRCSDK.destroyInstance();
    }

    private static List<?> cached() throws ReflectiveOperationException {
        Field field = MemLogEx.class.getDeclaredField("logs");
        field.setAccessible(true);
        return (List<?>) field.get(null);
    }

    @Test
    public void keepsLinesUntilInitialised() throws ReflectiveOperationException {
        // The list is static, so lines left by other tests are cleared first.
        cached().clear();
        MemLogEx.memlog("id", 1, 4);
        MemLogEx.memlog("id", 1, 4, "first", 1);
        MemLogEx.flushLogCache();
        assertEquals(1, cached().size());

        // The native libraries are loaded by the SDK.
        ZRCSDK.getInstance().init(RuntimeEnvironment.getApplication(), new ZRCSDKSink() { });
        MemLogEx.init();
        MemLogEx.memlog("id", 1, 4, "second");
        assertEquals(1, cached().size());
        MemLogEx.flushLogCache();
        assertEquals(0, cached().size());
    }
}
