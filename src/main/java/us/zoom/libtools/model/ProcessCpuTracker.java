/*
 * Samples CPU time and page-fault counters for processes by reading /proc/<pid>/stat, and turns
 * the difference between two reads into a CPU usage percentage. update() reads each pid's stat
 * line. parseProcessCpu then pulls five fields into the shared mProcessStatsData buffer, and
 * handuleProcessCpuInfo folds them into a per-pid Stats kept in mProcStats. The first read for a
 * pid only records a baseline, so usage is available only after a later update() that sees CPU
 * time change. A single instance is built lazily, and its constructor takes the first sample for
 * the current process.
 */
package us.zoom.libtools.model;

import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import us.zoom.core.helper.ZMLog;

public class ProcessCpuTracker {
    private static final String TAG = "ProcessCpuTracker";
    /**
     * The pid is substituted for %d; for example, pid 1234 gives /proc/1234/stat.
     */
    private final String FILENAME_PROC_PID_STAT = "/proc/%d/stat";
    /**
     * Milliseconds per clock tick, used to convert the tick counts in the stat file to
     * milliseconds.
     */
    private final long mJiffyMillis;
    /**
     * Latest Stats per pid; an entry is created on the first read of a pid and updated in place
     * afterwards.
     */
    private final HashMap<Integer, Stats> mProcStats = new HashMap<>();
    private boolean mFirst = true;

    @Nullable
    private static ProcessCpuTracker instance = null;

    private ProcessCpuTracker() {
        long jiffyHz = Os.sysconf(OsConstants._SC_CLK_TCK);
        // Integer division: with 100 ticks per second this gives 10 ms per tick.
        mJiffyMillis = 1000 / jiffyHz;
        mFirst = true;
        // Records the baseline for the current process so that a later update() can produce a
        // delta.
        update();
    }

    @NonNull
    public synchronized static ProcessCpuTracker getInstance() {
        if (instance == null) {
            instance = new ProcessCpuTracker();
        }
        return instance;
    }

    /**
     * The base_* fields hold the last absolute reading (times in ms), and the rel_* fields hold
     * the change since the reading before it.
     */
    public static class Stats {
        public final int pid;

        public long vsize;

        public long base_uptime;
        public long rel_uptime;

        public long base_utime;
        public long base_stime;
        public int rel_utime;
        public int rel_stime;

        public long base_minfaults;
        public long base_majfaults;
        public int rel_minfaults;
        public int rel_majfaults;

        public boolean interesting;

        public Stats(int _pid) {
            pid = _pid;
        }

        public boolean isVaild() {
            // A Stats counts only once a second read has set rel_uptime and the recorded system
            // time is nonzero.
            return base_stime != 0 && rel_uptime != 0;
        }

        @NonNull
        @Override
        public String toString() {
            return "Stats{" +
                    "pid=" + pid +
                    ", vsize=" + vsize +
                    ", base_uptime=" + base_uptime +
                    ", rel_uptime=" + rel_uptime +
                    ", base_utime=" + base_utime +
                    ", base_stime=" + base_stime +
                    ", rel_utime=" + rel_utime +
                    ", rel_stime=" + rel_stime +
                    ", base_minfaults=" + base_minfaults +
                    ", base_majfaults=" + base_majfaults +
                    ", rel_minfaults=" + rel_minfaults +
                    ", rel_majfaults=" + rel_majfaults +
                    ", interesting=" + interesting +
                    '}';
        }
    }

    public void update() {
        // Samples only the calling process.
        int pid = android.os.Process.myPid();
        update(new int[]{pid});
    }

    public void update(@NonNull int[] pids) {
        for (int pid : pids) {
            readProcessProcFile(pid);
        }
    }

    /**
     * @return 本进程 CPU 使用率, 取值是 0 ~ 100 * CPU 个数，如果需要再进一步归一化，再除以 CPU 个数
     */
    public float getProcessCpuUsage(int pid) {
        synchronized (mProcessStatsData) {
            Stats st = mProcStats.get(pid);
            // A pid that was never sampled, or that has no delta yet, yields 0 instead of a
            // division by a zero rel_uptime.
            if (st == null || !st.isVaild()) {
                ZMLog.e(TAG, "st == null || !st.isVaild()");
                return 0;
            }
            long usedTime = st.rel_utime + st.rel_stime;
            long elapsedTime = st.rel_uptime;
            // CPU milliseconds over elapsed milliseconds as a percentage; for example, rel_utime
            // 300 plus rel_stime 100 over rel_uptime 1000 gives 40.0, and on several cores the
            // value can exceed 100.
            float usage = usedTime * 1F / elapsedTime * 100F;
            ZMLog.e(TAG, "getProcessCpuUsage usedTime=%d, elapsedTime=%d usage=%.2f", usedTime, elapsedTime, usage);
            return usage;
        }
    }

    /**
     * Slots in the five-element parse buffer, not field positions in the stat line.
     */
    final static int PROCESS_FULL_STAT_MINOR_FAULTS = 0;
    final static int PROCESS_FULL_STAT_MAJOR_FAULTS = 1;
    final static int PROCESS_FULL_STAT_UTIME = 2;
    final static int PROCESS_FULL_STAT_STIME = 3;
    final static int PROCESS_FULL_STAT_VSIZE = 4;

    /**
     * Scratch buffer reused by every read: parseProcessCpu overwrites it and handuleProcessCpuInfo
     * consumes it right away.
     */
    private final long[] mProcessStatsData = new long[5];

    private void readProcessProcFile(int pid) {
        ZMLog.d(TAG, "readProcessProcFile pid=%d", pid);
        // Try-with-resources closes the reader chain. Any failure, such as the pid being gone, the
        // file being unreadable or the line being null, is logged, and the pid's Stats stays as it
        // was.
        try (FileInputStream fileInputStream = new FileInputStream(String.format(FILENAME_PROC_PID_STAT, pid));
             InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String strLine = bufferedReader.readLine();
            // The stat file is one line of space-separated fields.
            String[] cpuInfos = strLine.split(" ");

            long[] procStats = mProcessStatsData;
            boolean parseSucc = parseProcessCpu(cpuInfos, procStats);
            // On a short line or a number that fails to parse, nothing is recorded for this read.
            if (!parseSucc) {
                return;
            }
            handuleProcessCpuInfo(procStats, pid);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "");
        }
    }

    private void handuleProcessCpuInfo(final long[] procStats, final int pid) {
        Stats st = mProcStats.get(pid);
        // First sighting of this pid: the absolute values become the baseline and the rel_* fields
        // stay 0, so isVaild() is false until the next read.
        if (st == null) {
            st = new Stats(pid);
            st.base_uptime = SystemClock.uptimeMillis();
            st.base_minfaults = procStats[PROCESS_FULL_STAT_MINOR_FAULTS];
            st.base_majfaults = procStats[PROCESS_FULL_STAT_MAJOR_FAULTS];
            st.base_utime = procStats[PROCESS_FULL_STAT_UTIME] * mJiffyMillis;
            st.base_stime = procStats[PROCESS_FULL_STAT_STIME] * mJiffyMillis;
        } else {
            long uptime = SystemClock.uptimeMillis();
            long minfaults = procStats[PROCESS_FULL_STAT_MINOR_FAULTS];
            long majfaults = procStats[PROCESS_FULL_STAT_MAJOR_FAULTS];
            long utime = procStats[PROCESS_FULL_STAT_UTIME] * mJiffyMillis;
            long stime = procStats[PROCESS_FULL_STAT_STIME] * mJiffyMillis;
            // No CPU time was used since the last read, so the deltas are zeroed while the old
            // baseline, including base_uptime, is kept.
            if (utime == st.base_utime && stime == st.base_stime) {
                st.rel_utime = 0;
                st.rel_stime = 0;
                st.rel_minfaults = 0;
                st.rel_majfaults = 0;
            } else {
                // Each delta is the current value minus the stored base, after which the base
                // moves to the current value; for example, utime going from 5000 to 5300 ms gives
                // rel_utime 300.
                st.rel_uptime = uptime - st.base_uptime;
                st.base_uptime = uptime;
                st.rel_utime = (int) (utime - st.base_utime);
                st.rel_stime = (int) (stime - st.base_stime);
                st.base_utime = utime;
                st.base_stime = stime;
                st.rel_minfaults = (int) (minfaults - st.base_minfaults);
                st.rel_majfaults = (int) (majfaults - st.base_majfaults);
                st.base_minfaults = minfaults;
                st.base_majfaults = majfaults;
            }
        }
        ZMLog.i(TAG, st.toString());

        // Stores a newly created entry; for an existing one, the put simply replaces it with the
        // same object.
        mProcStats.put(pid, st);
    }

    private boolean parseProcessCpu(@NonNull final String[] res, @NonNull final long[] processCpu) {
        // At least 23 fields are needed because index 22 is read, and the buffer must have room
        // for all five slots.
        if (res.length < 23 || processCpu.length < mProcessStatsData.length) {
            return false;
        }

        try {
            // Zero-based indexes into the split line follow the stat layout: 9 minor faults, 11
            // major faults, 13 user time and 14 system time in ticks, and 22 virtual memory size.
            processCpu[PROCESS_FULL_STAT_MINOR_FAULTS] = Long.parseLong(res[9]);
            processCpu[PROCESS_FULL_STAT_MAJOR_FAULTS] = Long.parseLong(res[11]);
            processCpu[PROCESS_FULL_STAT_UTIME] = Long.parseLong(res[13]);
            processCpu[PROCESS_FULL_STAT_STIME] = Long.parseLong(res[14]);
            processCpu[PROCESS_FULL_STAT_VSIZE] = Long.parseLong(res[22]);
            return true;
        } catch (Exception e) {
            ZMLog.e(TAG, e, "parseProcessCpu");
            return false;
        }
    }
}
