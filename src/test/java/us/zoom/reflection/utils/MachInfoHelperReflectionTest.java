/*
 * Checks the memory and CPU samples that MachInfoHelperReflection gives native code. setUp sets a
 * clock tick rate and clears ProcessCpuTracker's static instance by reflection, so the tracker is
 * built again under that rate. tearDown clears it again before destroying the SDK, so a tracker
 * built here never carries into later tests.
 */
package us.zoom.reflection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.system.OsConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowOs;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

import us.zoom.libtools.model.ProcessCpuTracker;
import us.zoom.reflection.model.CmmMachInfo;
import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;

@RunWith(RobolectricTestRunner.class)
public class MachInfoHelperReflectionTest {

    @Before
    public void setUp() {
        assertTrue(ZRCSDK.getInstance().init(RuntimeEnvironment.getApplication(), new ZRCSDKSink() { }));
        // Robolectric answers -1 for the clock tick rate; the tracker reads it once, when it is made.
        ShadowOs.setSysconfValue(OsConstants._SC_CLK_TCK, 100);
        resetCpuTracker();
    }

    @After
    public void tearDown() {
        resetCpuTracker();
        ZRCSDK.destroyInstance();
    }

    private static void resetCpuTracker() {
        try {
            Field instance = ProcessCpuTracker.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // A null receiver sets the static field. Nulling "instance" drops any tracker kept
            // from an earlier test.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void memoryOfAProcess() {
        // The own process is sampled directly; Robolectric's sample is all zeros.
        CmmMachInfo own = MachInfoHelperReflection.getCmmMachInfo(0, Process.myPid());
        // The own process returns the shared CmmMachInfo instance rather than a new object.
        assertSame(CmmMachInfo.getInstance(), own);
        assertEquals("0", own.getMemoryStat("summary.total-pss"));
        assertEquals(0, own.getTotalPss());
        // Another process goes through ActivityManager, which gives no sample here: zeros, no stats.
        CmmMachInfo other = MachInfoHelperReflection.getCmmMachInfo(1, Process.myPid() + 1);
        // No sample means no stats at all, so the stat lookup gives null rather than "0".
        assertNull(other.getMemoryStat("summary.total-pss"));
        assertEquals(0, other.getTotalUss());
    }

    @Test
    public void cpuOfAProcess() {
        // The JVM's own pid, the same process whose CPU time the loop below raises.
        int pid = (int) ProcessHandle.current().pid();
        // The first call only takes a baseline, so its result is ignored.
        MachInfoHelperReflection.getProcessCpuUsage(pid);
        // Use some CPU: at least 50 ms more of this process's CPU time.
        Duration start = cpuTime();
        // Busy-waits until this process has spent at least 50 ms more CPU time.
        while (cpuTime().minus(start).toMillis() < 50) {
        }
        // The shadow clock does not move by itself. Advancing it gives the second sample a
        // one-second interval, and the assertion rejects an infinite result as well as zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));

        double usage = MachInfoHelperReflection.getProcessCpuUsage(pid);
        assertTrue(String.valueOf(usage), usage > 0 && !Double.isInfinite(usage));
    }

    private static Duration cpuTime() {
        // Fails the test if the platform reports no CPU time for the process.
        return ProcessHandle.current().info().totalCpuDuration().orElseThrow(AssertionError::new);
    }
}
