/*
 * Tests ZmDeviceUtils under Robolectric: the device-info JSON, CPU and memory figures read from
 * /proc, form factor, model rank and saved fold information. Many answers are cached in static
 * fields and maps, so forgetCachedFacts runs before and after each test. Through reflection it
 * restores cpuCores, sets the model rank back to None, empties both availability maps, drops the
 * configuration given to ZmResConfigurationUtils and clears the app context. Several tests change
 * the shadow after a first answer to show that the cached answer stays.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import us.zoom.core.data.DeviceModelRank;
import us.zoom.reflection.utils.SystemApiReflection;

@RunWith(RobolectricTestRunner.class)
public class ZmDeviceUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured from the static field when each test instance is created, so tests that overwrite
     * cpuCores can be undone afterwards.
     */
    private final int cores = ZmDeviceUtils.cpuCores;

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Before
    @After
    public void forgetCachedFacts() throws ReflectiveOperationException {
        ZmDeviceUtils.cpuCores = cores;
        // Resetting to None keeps a rank cached by one test from answering in another.
        field(ZmDeviceUtils.class, "sDeviceModelRank").set(null, DeviceModelRank.None);
        ((Map<?, ?>) field(ZmDeviceUtils.class, "SYSTEM_FEATURE_AVAILABLE").get(null)).clear();
        ((Map<?, ?>) field(ZmDeviceUtils.class, "DEVICE_INFO_AVAILABLE").get(null)).clear();
        // Drops the configuration that the form-factor tests hand to setConfiguration.
        field(ZmResConfigurationUtils.class, "mConfiguration").set(null, null);
        ZMContextUtil.setAppContext(null);
    }

    @Test
    public void deviceInfoJsonCarriesTheVersionCodeAndBuild() {
        ZMContextUtil.setAppContext(app);
        // The version code is set on the shadow's package info and comes out of the JSON as the
        // string "116".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 116;

        JsonObject info = ZmDeviceUtils.getDeviceInfo();

        assertEquals("116", info.get("VERSION_CODE").getAsString());
        assertEquals(Build.MODEL, info.get("MODEL").getAsString());
        assertEquals(Build.VERSION.SDK_INT, info.get("VERSION.SDK_INT").getAsInt());
        // The ABI array is stored as its Arrays.toString text, not as a JSON array.
        assertEquals(Arrays.toString(Build.SUPPORTED_ABIS), info.get("SUPPORTED_ABIS").getAsString());
    }

    @Test
    public void cpuAndMemoryFactsComeFromProc() {
        assertEquals(Runtime.getRuntime().availableProcessors(), ZmDeviceUtils.getCPUKernalNumbers());
        // The "processor" field of the first CPU entry is "0".
        assertEquals("0", ZmDeviceUtils.getCPUInfo("processor", 0));
        assertEquals(0, ZmDeviceUtils.getCPUKernelFrequency(0, 3));

        int totalKB = ZmDeviceUtils.getTotalMemorySizeInKB();
        assertTrue(totalKB > 0);
        // Free memory can never exceed the total.
        assertTrue(ZmDeviceUtils.getFreeMemorySizeInKB() <= totalKB);
        // Megabytes come from integer division, so for example 3825640 KB gives 3735 MB.
        assertEquals(ZmDeviceUtils.getCPUModelName() + ", " + ZmDeviceUtils.getCPUKernalNumbers() + " cores, "
                + totalKB / 1024 + "MB", SystemApiReflection.getHardwareInfo());

        // The rules the /proc readers rest on.
        assertEquals(3825640, ZmStringUtils.getFirstNumberInString("MemTotal:        3825640 kB"));
        // Only the first run of digits counts: "12", ending at 'a'.
        assertEquals(12, ZmStringUtils.getFirstNumberInString("cpu12a34"));
        assertEquals(-1, ZmStringUtils.getFirstNumberInString(""));
        // A number too large for an int gives -1 just like a string with no digits.
        assertEquals(-1, ZmStringUtils.getFirstNumberInString("99999999999"));
        assertEquals(42, ZmStringUtils.parseInteger("42", 7));
        // Text that is not a whole integer gives the default, as null does.
        assertEquals(7, ZmStringUtils.parseInteger("4 2", 7));
        assertEquals(7, ZmStringUtils.parseInteger(null, 7));
    }

    @Test
    public void formFactorFollowsTheSmallestWidthAndTvFeatures() {
        // Copies the current configuration so the change below does not touch the application's
        // own configuration.
        Configuration configuration = new Configuration(app.getResources().getConfiguration());
        configuration.smallestScreenWidthDp = 560;
        ZmResConfigurationUtils.setConfiguration(configuration);

        // 520dp makes a tablet here, 600dp for the tablet layout.
        assertTrue(ZmDeviceUtils.isTablet(app));
        assertFalse(ZmDeviceUtils.inTabletMode(app));
        assertFalse(ZmDeviceUtils.isTabletNew(app));

        // setConfiguration keeps this same object, so changing its field is seen without another
        // call.
        configuration.smallestScreenWidthDp = 600;
        assertTrue(ZmDeviceUtils.inTabletMode(app));
        // The first answer is kept.
        assertFalse(ZmDeviceUtils.isTabletNew(app));
    }

    @Test
    public void aTvIsNotATabletAndFeatureAnswersAreKept() {
        Configuration configuration = new Configuration(app.getResources().getConfiguration());
        configuration.smallestScreenWidthDp = 960;
        ZmResConfigurationUtils.setConfiguration(configuration);
        // The leanback feature marks the device as a TV.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);

        assertTrue(ZmDeviceUtils.isTV(app));
        // A TV is never reported as a tablet, even at 960dp.
        assertFalse(ZmDeviceUtils.isTablet(app));
        assertTrue(ZmDeviceUtils.isTabletOrTV(app));

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, false);
        // The first answer was cached, so isTV stays true after the feature is removed.
        assertTrue(ZmDeviceUtils.isTV(app));
    }

    @Test
    public void deviceModelRankIsWorkedOutOnce() {
        ZmDeviceUtils.cpuCores = 2;
        // Two cores give Low; the rank is kept afterwards, so 64 cores still give Low.
        assertEquals(DeviceModelRank.Low, ZmDeviceUtils.getDeviceModelRank());
        ZmDeviceUtils.cpuCores = 64;
        assertEquals(DeviceModelRank.Low, ZmDeviceUtils.getDeviceModelRank());
    }

    @Test
    public void aSavedFoldIsReadBackWithItsDirection() {
        // No fold information has been saved yet.
        assertFalse(ZmDeviceUtils.isFoldable(app));
        ZmDeviceUtils.FoldingInfo info = new ZmDeviceUtils.FoldingInfo();
        info.isHorizontallyDevices = true;
        assertTrue(ZmDeviceUtils.saveFoldingFeature(app, info));
        // The horizontal flag of the saved info is read back.
        assertTrue(ZmDeviceUtils.isHorizontallyFoldDevice(app));
    }
}
