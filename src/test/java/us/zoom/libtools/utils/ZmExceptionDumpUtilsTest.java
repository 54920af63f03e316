/*
 * Checks how ZmExceptionDumpUtils hands failures to whatever ExceptionDump is registered with
 * ZmContextServices, reports each key only once, and throws from its helpers. The Recorder below
 * collects every dumped Throwable so the assertions can count and inspect them. The service
 * registry and the utility's dumped-key set are both process-wide statics. For that reason reset
 * runs before and after every test: it unregisters the service and empties the set by reflection,
 * so a key dumped in one test cannot be skipped in the next.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import us.zoom.libtools.services.ExceptionDump;
import us.zoom.libtools.services.ZmContextServices;
import us.zoom.reflection.utils.DeviceReflection;

@RunWith(RobolectricTestRunner.class)
public class ZmExceptionDumpUtilsTest {

    /**
     * Singleton registry shared by every test in the process, which is why reset unregisters from
     * it on both sides of each test.
     */
    private final ZmContextServices services = ZmContextServices.getInstance();
    private final Recorder recorder = new Recorder();

    /**
     * Keeps only the throwable, in arrival order, so index 0 is always the first dump the service
     * received.
     */
    private static class Recorder implements ExceptionDump {
        final List<Throwable> errors = new ArrayList<>();

        @Override
        public void dumpException(@NonNull Thread t, @NonNull Throwable e, @Nullable String dumpPath, Object... ext) {
            errors.add(e);
        }
    }

    @Before
    @After
    public void reset() throws ReflectiveOperationException {
        services.unRegisterService(ExceptionDump.class);
        // sDumpedExceptionSet is private, so it is reached by reflection and emptied in place
        // rather than replaced.
        Field dumped = ZmExceptionDumpUtils.class.getDeclaredField("sDumpedExceptionSet");
        dumped.setAccessible(true);
        ((Set<?>) dumped.get(null)).clear();
    }

    @Test
    public void failuresAreDumpedThroughTheRegisteredService() throws ReflectiveOperationException {
        services.registerService(ExceptionDump.class, recorder);

        // A scheme-less path to a file that does not exist makes the bitmap helper return null and
        // dump the FileNotFoundException it hit, leaving exactly one recorded error.
        assertNull(ZmBitmapUtils.translateImageAsSmallBitmap(RuntimeEnvironment.getApplication(),
                Uri.parse(new File("absent/a.png").getAbsolutePath()), 100, false, false));
        assertEquals(1, recorder.errors.size());
        assertTrue(recorder.errors.get(0) instanceof FileNotFoundException);

        // Native code asks whether virtual backgrounds are supported; the failed lookup is dumped
        // once per process.
        Method isDeviceSupportVB = DeviceReflection.class.getDeclaredMethod("isDeviceSupportVB");
        // isDeviceSupportVB is not public, so it is called by reflection with a null receiver as a
        // static method.
        isDeviceSupportVB.setAccessible(true);
        assertEquals(false, isDeviceSupportVB.invoke(null));
        assertEquals(false, isDeviceSupportVB.invoke(null));
        // Two invocations but only one more error: 1 from the bitmap step plus 1 here makes 2, so
        // the second failed lookup was not dumped again.
        assertEquals(2, recorder.errors.size());
        assertEquals("isDeviceSupportVB invoke fail", recorder.errors.get(1).getMessage());
    }

    @Test
    public void aKeyIsDumpedOnceAndOnlyWhenAServiceIsThere() {
        // With no ExceptionDump registered the dump is dropped and the key is not marked, so the
        // same key can still be dumped once a service appears.
        ZmExceptionDumpUtils.dump("key", "no service yet");
        assertFalse(ZmExceptionDumpUtils.isDumped("key"));

        services.registerService(ExceptionDump.class, recorder);
        ZmExceptionDumpUtils.dump("key", "first");
        // A repeat of an already dumped key is ignored, so only the message of the first call
        // reaches the recorder.
        ZmExceptionDumpUtils.dump("key", "second");
        assertTrue(ZmExceptionDumpUtils.isDumped("key"));
        assertEquals(1, recorder.errors.size());
        assertEquals("first", recorder.errors.get(0).getMessage());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void aServiceOfTheWrongTypeIsDropped() {
        // The raw Class cast gets a String past the generic bound, and the registry then reports
        // no service rather than returning an object of the wrong type.
        services.registerService((Class) ExceptionDump.class, "not a dump");
        assertNull(services.getService(ExceptionDump.class));
        // A later registration of the right type under the same class is accepted and returned as
        // the same instance.
        services.registerService(ExceptionDump.class, recorder);
        assertSame(recorder, services.getService(ExceptionDump.class));
    }

    @Test
    public void throwHelpersThrow() {
        assertEquals("npe", assertThrows(NullPointerException.class,
                () -> ZmExceptionDumpUtils.throwNullPointException("npe")).getMessage());
        assertEquals("thread", assertThrows(IllegalThreadStateException.class,
                () -> ZmExceptionDumpUtils.throwIllegalThreadStateException("thread")).getMessage());

        IllegalArgumentException runtime = new IllegalArgumentException();
        assertSame(runtime, assertThrows(IllegalArgumentException.class,
                () -> ZmExceptionDumpUtils.throwRuntimeException(runtime)));
        assertSame(runtime, assertThrows(IllegalArgumentException.class,
                () -> ZmExceptionDumpUtils.throwThrowable(runtime)));
        // A checked exception comes out wrapped in a RuntimeException whose cause is the very same
        // instance, while the unchecked one above is rethrown unchanged.
        IOException checked = new IOException();
        assertSame(checked, assertThrows(RuntimeException.class,
                () -> ZmExceptionDumpUtils.throwThrowable(checked)).getCause());
    }
}
