/*
 * Covers ZmRomUtils shell commands and its ROM checks, which probe system properties and store
 * each answer as an int in the rom_band preferences for later calls. Those preferences are cleared
 * before every test so each one starts with nothing stored.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ZmRomUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // commit rather than apply, so the clear has finished before the test reads.
        app.getSharedPreferences("rom_band", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void commandsRunInOneShellAndReportItsOutput() {
        ZmRomUtils.CommandResult result =
                ZmRomUtils.execCmd(new String[]{"echo one", null, "echo two >&2", "echo three"}, true);
        assertEquals(0, result.result);
        assertEquals("onethree", result.successMsg);
        assertEquals("two", result.errorMsg);

        // The exit status of the command is the result; with false as the second argument,
        // successMsg stays null.
        result = ZmRomUtils.execCmd(Collections.singletonList("exit 3"), false);
        assertEquals(3, result.result);
        assertNull(result.successMsg);

        // A null command array gives -1 and no messages.
        result = ZmRomUtils.execCmd((String[]) null, true);
        assertEquals(-1, result.result);
        assertNull(result.successMsg);
        assertNull(result.errorMsg);
    }

    @Test
    public void romChecksProbeOnceThenAnswerFromPreferences() {
        // Without a probe there is no answer yet.
        assertFalse(ZmRomUtils.isMIUI(app));
        assertEquals(-1, ZmRomUtils.readIntValue(app, ZmRomUtils.ROM_TYPE_MIUI, -1));
        // This machine has no such property (and no getprop).
        assertEquals("", ZmRomUtils.getProperty("ro.miui.ui.version.code"));
        // This call probes, finds nothing and stores 0 under that ROM key, replacing the missing
        // value that read back as -1 before.
        assertFalse(ZmRomUtils.isMIUI(app, false));
        assertEquals(0, ZmRomUtils.readIntValue(app, ZmRomUtils.ROM_TYPE_MIUI, -1));

        // A stored answer is not probed again.
        ZmRomUtils.saveIntValue(app, ZmRomUtils.ROM_TYPE_EMUI, 1);
        assertTrue(ZmRomUtils.isEMUI(app));
        assertTrue(ZmRomUtils.isEMUI(app, false));
        ZmRomUtils.saveIntValue(app, ZmRomUtils.ROM_TYPE_ORIGIN_OS, 1);
        assertTrue(ZmRomUtils.isOriginOS(app));

        // Samsung is never one of them.
        ShadowBuild.setBrand("samsung");
        // The brand set on the build overrides the stored 1, and both checks return false.
        assertFalse(ZmRomUtils.isEMUI(app));
        assertFalse(ZmRomUtils.isOriginOS(app, false));

        assertFalse(ZmRomUtils.isFlymeOS());
        // A fingerprint with this prefix turns isFlymeOS on, and the immersed mode check turns
        // true along with it.
        ShadowBuild.setFingerprint("Meizu/meizu_16/16:9/PKQ1/1:user/release-keys");
        assertTrue(ZmRomUtils.isFlymeOS());
        assertTrue(ZmRomUtils.isImmersedModeSupported());
    }
}
