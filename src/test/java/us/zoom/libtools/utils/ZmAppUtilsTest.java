/*
 * Tests ZmAppUtils and related helpers under Robolectric for process facts, signer fingerprints,
 * the overlay-settings check and display size. Some of these facts live in static state, so
 * forgetCachedFacts runs both before and after each test. It writes an empty process name back by
 * reflection and drops the app context held by ZMContextUtil. Tests that need a context set it
 * themselves, and the rest run without one on purpose.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import us.zoom.reflection.utils.AppUtilsReflection;
import us.zoom.reflection.utils.SystemApiReflection;

@RunWith(RobolectricTestRunner.class)
public class ZmAppUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void forgetCachedFacts() throws ReflectiveOperationException {
        // The field is private, hence reflection; resetting it means no test sees a process name
        // cached by an earlier one.
        Field processName = ZmAppUtils.class.getDeclaredField("sCurrentProcessName");
        processName.setAccessible(true);
        processName.set(null, "");
        ZMContextUtil.setAppContext(null);
    }

    /**
     * Writes pt_process_id in the app's files folder; Files.write truncates, so each call replaces
     * the previous contents.
     */
    private void writePtPid(String text) throws IOException {
        Files.write(new File(app.getFilesDir(), "pt_process_id").toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void processFactsOfTheRunningApp() throws IOException {
        // Under Robolectric the main process is named after the package.
        assertEquals(app.getPackageName(), ZmAppUtils.getCurrentProcessName(app));

        ActivityManager.RunningAppProcessInfo remote =
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":remote", 4321, null);
        // Replaces the shadow ActivityManager's process list with one entry, so lookups by name
        // see only that entry.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(remote));
        assertEquals(4321, ZmAppUtils.getProcessIdByName(app, app.getPackageName() + ":remote"));
        assertEquals(-1, ZmAppUtils.getProcessIdByName(app, "other"));

        // With no pt_process_id file yet, -1 is returned.
        assertEquals(-1, ZmAppUtils.getPTProcessId(app));
        writePtPid("2468");
        assertEquals(2468, ZmAppUtils.getPTProcessId(app));
        writePtPid("2468\n");
        // The trailing newline makes the whole text unparseable as a number, so the result is -1
        // and not 2468.
        assertEquals(-1, ZmAppUtils.getPTProcessId(app));
    }

    @Test
    public void signerFingerprintAndVersionCode() {
        // Without an app context both the version code and the fingerprint come back as empty
        // strings.
        assertEquals("", ZmAppUtils.getClientVersionCode());
        assertEquals("", AppUtilsReflection.getCertificateFingerprintMD5(""));

        ZMContextUtil.setAppContext(app);
        assertEquals("", AppUtilsReflection.getCertificateFingerprintMD5(""));
        // The mutable package info lets the test install signing info that the fingerprint lookup
        // then reads.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signingInfo = new SigningInfo();
        ShadowSigningInfo signingInfo = Shadow.extract(info.signingInfo);
        signingInfo.setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3})});
        // MD5 of the bytes 1, 2, 3.
        assertEquals("5289df737df57326fcdd22597afb1fac", AppUtilsReflection.getCertificateFingerprintMD5(""));
        // A package the package manager doesn't know gives an empty fingerprint.
        assertEquals("", AppUtilsReflection.getCertificateFingerprintMD5("absent.package"));
        // An unknown digest algorithm yields null.
        assertNull(ZmEncryptUtils.hexDigest(new byte[]{1}, "NO-SUCH-DIGEST"));
    }

    @Test
    public void overlaySettingsNeedAnActivityToHandleThem() {
        // With no activity declared for the overlay-permission action, the check is false.
        assertFalse(ZmPermissionUtils.canRequestDrawOverlaysPermission(app));

        // The filter needs both the default category and the package scheme before the check
        // resolves to this settings activity.
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Overlay");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        assertTrue(ZmPermissionUtils.canRequestDrawOverlaysPermission(app));
    }

    @Test
    public void resolutionAndScreenSizeComeFromTheDisplay() throws ReflectiveOperationException {
        // At mdpi one dp is one pixel, so the display is 480 by 800 pixels.
        RuntimeEnvironment.setQualifiers("w480dp-h800dp-mdpi");
        ZMContextUtil.setAppContext(app);

        // getResolution is private, so it is reached by reflection and called as a static method.
        Method resolution = SystemApiReflection.class.getDeclaredMethod("getResolution");
        resolution.setAccessible(true);
        assertEquals("480x800", resolution.invoke(null));
        // The screen-size string below is the diagonal, sqrt(3² + 5²) ≈ 5.83, shown as 5.8.
        assertEquals(480f, ZmAppUtils.getDisplayMinWidthInDip(app), 0f);
        // 3 by 5 inches at 160 dpi.
        assertEquals("5.8", ZmSystemInfoUtils.getScreenSizeInImpl());

        // Without an app context the resolution falls back to 0x0 and the screen size to an empty
        // string.
        ZMContextUtil.setAppContext(null);
        assertEquals("0x0", resolution.invoke(null));
        assertEquals("", ZmSystemInfoUtils.getScreenSizeInImpl());
    }
}
