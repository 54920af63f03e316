/*
 * Exercises AppUtilsReflection's path, temp-file and disk-space helpers and its crash/freeze
 * record lists after ZRCSDK starts with the Robolectric application. Records are written with
 * CrashReportManager.saveCrashFreezeInfo and read back through AppUtilsReflection. Both lists are
 * cleared before and after each test, so one test's records never show up in another.
 */
package us.zoom.reflection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.crashreport.CrashFreezeInfo;
import us.zoom.libtools.crashreport.CrashReportManager;
import us.zoom.zrcsdk.core.ZRCSDK;
import us.zoom.zrcsdk.core.ZRCSDKSink;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsReflectionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        assertTrue(ZRCSDK.getInstance().init(app, new ZRCSDKSink() { }));
        AppUtilsReflection.clearCrashFreezeInfo(true);
        AppUtilsReflection.clearCrashFreezeInfo(false);
    }

    @After
    public void tearDown() {
        AppUtilsReflection.clearCrashFreezeInfo(true);
        AppUtilsReflection.clearCrashFreezeInfo(false);
        ZRCSDK.destroyInstance();
    }

    @Test
    public void pathsAndTempFiles() {
        String temp = AppUtilsReflection.getTempPath();
        assertEquals(app.getCacheDir().getAbsolutePath(), temp);

        // The extension works with or without its dot, and an empty or null directory means the
        // temp path. Both files end in ".txt" directly under temp.
        File first = new File(AppUtilsReflection.createTempFile("log_", "", "txt"));
        File second = new File(AppUtilsReflection.createTempFile("log_", null, ".txt"));
        assertTrue(first.isFile());
        assertEquals(temp, first.getParent());
        assertTrue(first.getName(), first.getName().startsWith("log_") && first.getName().endsWith(".txt"));
        // Two calls with the same prefix produce distinct files.
        assertNotEquals(first, second);
        File dir = new File(temp, "dumps/new");
        // A null prefix and extension are accepted. The missing directory "dumps/new" is created,
        // and the file lands directly inside it.
        File inDir = new File(AppUtilsReflection.createTempFile(null, dir.getPath(), null));
        assertTrue(inDir.isFile());
        assertEquals(dir, inDir.getParentFile());

        // The data path is an existing directory that sits beside filesDir, under the
        // application's data directory.
        String data = AppUtilsReflection.getDataPath(true, true);
        assertTrue(new File(data).isDirectory());
        assertEquals(app.getFilesDir().getParent(), new File(data).getParent());
    }

    @Test
    public void diskSpace() {
        String temp = AppUtilsReflection.getTempPath();
        // Zero bytes always fits.
        assertTrue(AppUtilsReflection.hasEnoughDiskSpace(temp, 0));
        // Long.MAX_VALUE never fits.
        assertFalse(AppUtilsReflection.hasEnoughDiskSpace(temp, Long.MAX_VALUE));
        // A null path gives false rather than an exception.
        assertFalse(AppUtilsReflection.hasEnoughDiskSpace(null, 0));
    }

    @Test
    public void crashAndFreezeLists() {
        CrashReportManager.saveCrashFreezeInfo(true, "main", "libA");
        CrashReportManager.saveCrashFreezeInfo(true, "main", "libB");
        // Repeats the first record, so libA's count becomes 2.
        CrashReportManager.saveCrashFreezeInfo(true, "main", "libA");
        CrashReportManager.saveCrashFreezeInfo(false, "service", "libC");

        // Equal reports are merged with a count.
        assertEquals(List.of("main,libA,2", "main,libB,1"), describe(AppUtilsReflection.getCrashFreezeInfo(true)));
        // Crash (true) and freeze (false) records are kept in separate lists.
        assertEquals(List.of("service,libC,1"), describe(AppUtilsReflection.getCrashFreezeInfo(false)));

        AppUtilsReflection.clearCrashFreezeInfo(true);
        assertTrue(AppUtilsReflection.getCrashFreezeInfo(true).isEmpty());
        // Clearing one list leaves the other intact.
        assertEquals(1, AppUtilsReflection.getCrashFreezeInfo(false).size());
    }

    private static List<String> describe(List<CrashFreezeInfo> infos) {
        List<String> result = new ArrayList<>();
        for (CrashFreezeInfo info : infos) {
            result.add(info.procName + "," + info.modName + "," + info.count);
        }
        // Sorting in natural order makes the comparison independent of the order
        // getCrashFreezeInfo returns.
        result.sort(null);
        return result;
    }
}
