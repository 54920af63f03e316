/*
 * Records crash or freeze reports in one of two preference files, chosen by isCrash. Each report
 * is a numbered entry "1" to N holding process,module, and N is kept under KEY_NUM. Saving appends
 * an entry and raises N. Listing reads the entries back and groups equal ones into one
 * CrashFreezeInfo with its count. Clearing empties the chosen file.
 */
package us.zoom.libtools.crashreport;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.storage.ZmSharePreferenceHelper;
import us.zoom.libtools.utils.ZmStringUtils;

public class CrashReportManager {
    private static final String TAG = "CrashReportManager";
    private static final String KEY_NUM = "KEY_NUM";
    private static final String SPLIT = ",";
    private static final int MAX_REPORT_COUNT = 50;

    @NonNull
    private static final String getSPFileName(boolean isCrash) {
        return isCrash ? "crashList" : "freezeList";
    }

    public static void saveCrashFreezeInfo(boolean isCrash, @NonNull String procName, @NonNull String modName) {
        String saveProcName = procName;
        // Two process names are stored under other names, so their reports are grouped under the
        // mapped name.
        if (TextUtils.equals(procName, "zVideoApp")) {
            saveProcName = "PTSip";
        } else if (TextUtils.equals(procName, "zChatApp")) {
            saveProcName = "VideoConf";
        }

        // The next key is the stored count plus one; with nothing saved yet, the default 0 gives
        // key "1".
        int num = readCrashFreezeReportNum(isCrash, KEY_NUM, 0);
        ++num;

        saveCrashFreezeReport(isCrash, String.valueOf(num), saveProcName + SPLIT + modName);
        // Raising the count after the entry is written makes the count the key of the newest
        // entry, which the reading loop uses as its upper bound.
        saveCrashFreezeReportNum(isCrash, KEY_NUM, num);

        ZMLog.i(TAG, "saveCrashFreezeInfo isCrash=%s procName=%s modName=%s", isCrash, procName, modName);
    }

    @NonNull
    public static List<CrashFreezeInfo> getCrashFreezeInfoList(boolean isCrash) {
        List<CrashFreezeInfo> list = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>();
        String info;
        int num = readCrashFreezeReportNum(isCrash, KEY_NUM, 0);
        // Keys run from 1 to the stored count, and a missing key reads as the empty default and is
        // skipped. For entries "A,m", "A,m" and "B,n", the map ends as A,m to 2 and B,n to 1.
        for (int i = 1; i <= num; ++i) {
            info = readCrashFreezeReport(isCrash, String.valueOf(i), "");

            if (!ZmStringUtils.isEmptyOrNull(info)) {
                Integer count = map.get(info);
                count = count != null ? (count + 1) : 1;
                map.put(info, count);

                // Reading stops once 50 distinct pairs are held, so later entries go uncounted,
                // even repeats of pairs already held.
                if (map.size() >= MAX_REPORT_COUNT) {
                    break;
                }
            }
        }

        try {
            Iterator<Entry<String, Integer>> iterator;

            for (iterator = map.entrySet().iterator(); iterator.hasNext();) {
                Entry<String, Integer> item = iterator.next();
                info = item.getKey();

                // The part before the first comma is the process and the next part is the module.
                // The list order follows HashMap iteration, so it is not stable.
                String proc = info.split(SPLIT)[0];
                String mod = info.split(SPLIT)[1];
                Integer count = item.getValue();

                list.add(new CrashFreezeInfo(proc, mod, count));
            }
        } catch (Exception ignored) {
        }

        ZMLog.i(TAG, "getCrashList isCrash=%s size=%s", isCrash, list.size());
        return list;
    }

    public static void clearCrashList(boolean isCrash) {
        ZMLog.i(TAG, "clearCrashList isCrash=%s", isCrash);
        clearCrashReport(isCrash);
    }

    private static void saveCrashFreezeReport(boolean isCrash, @Nullable String key, @NonNull String strCrashList) {
        if (key != null && key.length() != 0) {
            PreferenceUtil.saveStringValue(getSPFileName(isCrash), key, strCrashList);
        }
    }

    @Nullable
    private static String readCrashFreezeReport(boolean isCrash, @Nullable String key, @NonNull String defValue) {
       return PreferenceUtil.readStringValue(getSPFileName(isCrash), key, defValue);
    }

    private static void saveCrashFreezeReportNum(boolean isCrash, @Nullable String key, int crashNum) {
        if (key != null && key.length() != 0) {
            PreferenceUtil.saveIntValue(getSPFileName(isCrash), key, crashNum);
        }
    }

    private static int readCrashFreezeReportNum(boolean isCrash, @Nullable String key, int defValue) {
        return PreferenceUtil.readIntValue(getSPFileName(isCrash), key, defValue);
    }

    private static void clearCrashReport(boolean isCrash) {
        SharedPreferences store = ZmSharePreferenceHelper.getSharedPreferences(getSPFileName(isCrash));
        if (store != null) {
            // Clearing the file also removes KEY_NUM, so numbering restarts at key 1 with the next
            // save; commit writes synchronously.
            store.edit().clear().commit();
        }
    }
}
