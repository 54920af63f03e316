/*
 * Checks the process CPU usage that MachInfoHelperReflection reports for the JVM's own pid: the
 * first call reads zero, and a later call gives a positive, finite number once the process has
 * used more CPU time and the clock has moved. setUp fixes the tick rate and clears the tracker's
 * static instance, so every test begins with no earlier sample. The helpers read utime and stime
 * straight from the stat file, so the test can wait until the kernel has counted real CPU time.
 */
package us.zoom.libtools.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.system.OsConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowOs;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import us.zoom.reflection.utils.MachInfoHelperReflection;

@RunWith(RobolectricTestRunner.class)
public class ProcessCpuTrackerTest {

    /**
     * The JVM's own process: Robolectric's myPid() is 0, which has no /proc entry.
     */
    private final int pid = (int) ProcessHandle.current().pid();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // 100 ticks a second, as on devices; Robolectric answers -1 by default.
        ShadowOs.setSysconfValue(OsConstants._SC_CLK_TCK, 100);
        // Without this reset, a sample from an earlier test would stand as the first one, and the
        // zero check would not hold.
        resetTracker();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Cleared again so a later test class does not pick up this test's sample.
        resetTracker();
    }

    private static void resetTracker() throws ReflectiveOperationException {
        // The field is static, which is why it is set on a null target.
        Field instance = ProcessCpuTracker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * utime plus stime of this process, in clock ticks.
     */
    private long cpuTicks() throws IOException {
        // Zero-based indices 13 and 14 are the 14th and 15th space-separated fields of the stat
        // line, utime and stime.
        String[] fields = new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/stat"))).split(" ");
        return Long.parseLong(fields[13]) + Long.parseLong(fields[14]);
    }

    /**
     * Spins, reading the stat file, until this process has used CPU time beyond the given ticks.
     */
    private void burnCpuBeyond(long ticks) throws IOException {
        // The ten-second limit makes a tick count that never moves fail the test instead of
        // hanging it.
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        // The loop burns CPU itself by reading and parsing the file again and again.
        while (cpuTicks() == ticks) {
            assertTrue("no CPU time used", System.nanoTime() < deadline);
        }
    }

    @Test
    public void usageIsZeroUntilASecondSampleThenANumber() throws IOException {
        // No earlier sample exists yet, so the expected usage is exactly 0.
        assertEquals(0, MachInfoHelperReflection.getProcessCpuUsage(pid), 0);

        burnCpuBeyond(cpuTicks());
        // Robolectric's clock does not move by itself, so without this the second sample would see
        // no time pass.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        double usage = MachInfoHelperReflection.getProcessCpuUsage(pid);
        assertTrue(String.valueOf(usage), usage > 0 && !Double.isInfinite(usage));
    }
}
