/*
 * Verifies the permission helpers against Robolectric's shadow application, where permissions are
 * granted explicitly, and a real FragmentActivity driven through its lifecycle. Requests are
 * observed through the shadow activity's last permission request, so a test can tell whether a
 * call asked for anything and with which request code. Fragment checks depend on the fragment
 * being attached, because an unattached fragment has no context to check against.
 */
package us.zoom.libtools.utils;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ZmPermissionUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void requestsOnlyTheMissingPermissions() {
        // setup() runs create, start and resume, so the activity is in a state to issue permission
        // requests.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(app).grantPermissions(CAMERA);

        // Only RECORD_AUDIO is missing. It is asked for once although listed twice, the granted
        // CAMERA is left out, and the call returns false because a permission is still pending.
        assertFalse(ZmPermissionUtils.checkAndRequestPermission(activity,
                new String[] {CAMERA, RECORD_AUDIO, RECORD_AUDIO}, 7));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertArrayEquals(new String[] {RECORD_AUDIO}, request.requestedPermissions);

        shadowOf(app).grantPermissions(RECORD_AUDIO);
        ShadowActivity.PermissionsRequest last = request;
        // Everything is granted, so true is returned and no request is made: the last recorded
        // request is still the earlier object.
        assertTrue(ZmPermissionUtils.checkAndRequestPermission(activity, new String[] {CAMERA, RECORD_AUDIO}, 8));
        assertSame(last, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void checksPermissionsOfAContextOrAnAttachedFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so it already has the activity as its
        // context when the checks run.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        shadowOf(app).grantPermissions(CAMERA);

        assertTrue(ZmPermissionUtils.hasPermission(fragment, CAMERA));
        assertFalse(ZmPermissionUtils.hasPermission(fragment, RECORD_AUDIO));
        assertTrue(ZmPermissionUtils.hasPermission(app, new String[] {CAMERA}));
        // The array form needs every permission: one missing one makes the answer false.
        assertFalse(ZmPermissionUtils.hasPermission(fragment, new String[] {CAMERA, RECORD_AUDIO}));
        // Nothing to ask: not granted.
        assertFalse(ZmPermissionUtils.hasPermission(new Fragment(), CAMERA));
        assertFalse(ZmPermissionUtils.hasPermission(new Fragment(), new String[] {CAMERA}));
        // A null context also reads as not granted instead of throwing.
        assertFalse(ZmPermissionUtils.hasPermission((Application) null, CAMERA));
    }

    @Test
    public void overlayPermissionAndWhereToAskForIt() {
        // By default the shadow reports no overlay permission and no activity handles the settings
        // action, so both checks are false.
        assertFalse(ZmPermissionUtils.hasDrawOverlaysPermission(app));
        assertFalse(ZmPermissionUtils.canRequestDrawOverlaysPermission(app));

        ShadowSettings.setCanDrawOverlays(true);
        // Registers a settings activity that handles the manage-overlay action with the default
        // category and the package scheme; with it in place the request check turns true.
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.OverlaySettings");
        IntentFilter filter = new IntentFilter(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.addActivityIfNotPresent(settings);
        packageManager.addIntentFilterForActivity(settings, filter);

        assertTrue(ZmPermissionUtils.hasDrawOverlaysPermission(app));
        assertTrue(ZmPermissionUtils.canRequestDrawOverlaysPermission(app));
    }
}
