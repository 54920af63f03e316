/*
 * Checks that CrashReportManager.saveCrashFreezeInfo keeps crash and freeze reports in separate
 * lists, one item per process and module, with a count of repeats. It also checks that
 * AppUtilsReflection reads these lists back and clears them. The FreshPreferenceStores rule gives
 * each test empty stores, so counts do not carry over between tests. reports() folds the list it
 * reads into a sorted map and asserts that no two items share a key, which is how merged
 * duplicates are shown.
 */
package us.zoom.libtools.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import us.zoom.libtools.storage.FreshPreferenceStores;
import us.zoom.reflection.utils.AppUtilsReflection;

@RunWith(RobolectricTestRunner.class)
public class CrashReportManagerTest {

    @Rule
    public final FreshPreferenceStores stores = new FreshPreferenceStores();

    @Test
    public void saveListAndClear() {
        // The process is saved as "zVideoApp" but read back as "PTSip", and "zChatApp" as
        // "VideoConf"; "main" is kept as it is.
        CrashReportManager.saveCrashFreezeInfo(true, "zVideoApp", "audio");
        CrashReportManager.saveCrashFreezeInfo(true, "main", "ui");
        CrashReportManager.saveCrashFreezeInfo(true, "zVideoApp", "audio");
        CrashReportManager.saveCrashFreezeInfo(false, "zChatApp", "chat");

        // What native code reads: one item per distinct report, with its count, under the saved
        // process name.
        assertEquals(Map.of("PTSip,audio", 2, "main,ui", 1), reports(true));
        assertEquals(Map.of("VideoConf,chat", 1), reports(false));

        // Clearing the crash list leaves the freeze list untouched, and a later save starts its
        // count at 1.
        AppUtilsReflection.clearCrashFreezeInfo(true);
        assertTrue(reports(true).isEmpty());
        assertEquals(Map.of("VideoConf,chat", 1), reports(false));
        CrashReportManager.saveCrashFreezeInfo(true, "main", "ui");
        assertEquals(Map.of("main,ui", 1), reports(true));
    }

    @Test
    public void listStopsAtFiftyDistinctReports() {
        // Fifty-one distinct modules leave 50 entries, and once the list is full, a repeat of mod0
        // does not raise its count above 1.
        for (int i = 0; i < 51; i++) {
            CrashReportManager.saveCrashFreezeInfo(true, "main", "mod" + i);
        }
        CrashReportManager.saveCrashFreezeInfo(true, "main", "mod0");
        Map<String, Integer> reports = reports(true);
        assertEquals(50, reports.size());
        assertEquals(Integer.valueOf(1), reports.get("main,mod0"));
    }

    private static Map<String, Integer> reports(boolean isCrash) {
        Map<String, Integer> reports = new TreeMap<>();
        List<CrashFreezeInfo> list = AppUtilsReflection.getCrashFreezeInfo(isCrash);
        for (CrashFreezeInfo info : list) {
            reports.put(info.procName + "," + info.modName, info.count);
        }
        assertEquals(list.size(), reports.size());
        return reports;
    }
}
