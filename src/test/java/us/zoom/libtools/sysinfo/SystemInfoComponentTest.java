/*
 * Checks that SystemInfoComponent builds a "KEY:value;" string in the order of its chained adders,
 * and which repeated adders are dropped. The test also checks that SystemInfoAcquisition reads
 * MCC, MNC, country, language, device name, fingerprint and MAC from the telephony shadow, the
 * locale and Build. setUp clears the cached configuration in ZmResConfigurationUtils, sets the app
 * context and fixes manufacturer and model. tearDown clears the cache and the context again.
 */
package us.zoom.libtools.sysinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Field;

import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmResConfigurationUtils;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoComponentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's own TelephonyManager, so operator and country codes set here are
     * the ones the code reads.
     */
    private final ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));

    @Before
    public void setUp() throws ReflectiveOperationException {
        // mConfiguration is a static cache, so it is cleared to keep a value from an earlier test
        // out of the display figures.
        forgetConfiguration();
        ZMContextUtil.setAppContext(app);
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("X1");
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        forgetConfiguration();
        ZMContextUtil.setAppContext(null);
    }

    private static void forgetConfiguration() throws ReflectiveOperationException {
        Field cached = ZmResConfigurationUtils.class.getDeclaredField("mConfiguration");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void buildsTheSystemInfoString() {
        // "00101" splits into the first three digits as MCC "001" and the rest as MNC "01".
        telephony.setNetworkOperator("00101");

        // addManufacturerInfo("") still yields "Acme" from ShadowBuild. addProductSubTypeName with
        // null still yields "phone".
        String info = new SystemInfoComponent().addNewFormatFlag().addAndroidVersionInfo().addManufacturerInfo("")
                .addModelInfo().addDisplaySizeInfo().addScreenCategoryInfo().addNetWorkInfo().addOsName()
                .addSerialNumber().addProductSubTypeName(app, null).addClientType("controller").toString();

        // DISPLAY_SIZE and SCREEN_CATEGORY come from Robolectric's default display, and
        // SERIALNUMBER is empty here.
        assertEquals("FORMAT:new;VERSION:" + Build.VERSION.RELEASE + ";MANUFACTURER:Acme;MODEL:X1;DISPLAY_SIZE:3.6"
                + ";SCREEN_CATEGORY:normal;MCC:001;MNC:01;OSNAME:Android;SERIALNUMBER:;PRODUCTSUBTYPE:phone"
                + ";CLIENT_TYPE:controller", info);
    }

    @Test
    public void anItemAlreadyThereIsNotAddedAgain() {
        // An empty component gives an empty string, with no separator.
        assertEquals("", new SystemInfoComponent().toString());
        // The second OSNAME and the repeated ROOM_TYPE "a" are dropped, but FORMAT appears twice
        // and ROOM_TYPE "b" is kept. PLATFORM with null gives an empty value.
        assertEquals("OSNAME:Android;FORMAT:new;FORMAT:new;ROOM_TYPE:a;ROOM_TYPE:b;PLATFORM:",
                new SystemInfoComponent().addOsName().addOsName().addNewFormatFlag().addNewFormatFlag()
                        .addRoomType("a").addRoomType("b").addRoomType("a").addPlatform(null).toString());
    }

    @Test
    public void acquisitionReadsTheTelephonyAndLocale() {
        // With only a SIM operator set, its code is used. Once a network operator is set, that one
        // wins.
        telephony.setSimOperator("00102");
        assertArrayEquals(new String[]{"001", "02"}, SystemInfoAcquisition.getMccAndMncImpl());
        telephony.setNetworkOperator("00101");
        assertArrayEquals(new String[]{"001", "01"}, SystemInfoAcquisition.getMccAndMncImpl());

        // The country comes from the locale until a SIM country is set, and a network country
        // beats both. Each is upper-cased.
        assertEquals("US", SystemInfoAcquisition.getCountryIsoImpl());
        telephony.setSimCountryIso("de");
        assertEquals("DE", SystemInfoAcquisition.getCountryIsoImpl());
        telephony.setNetworkCountryIso("fr");
        assertEquals("FR", SystemInfoAcquisition.getCountryIsoImpl());

        assertEquals("en", SystemInfoAcquisition.getLanguageImpl());
        // Manufacturer and model joined by one space.
        assertEquals("Acme X1", SystemInfoAcquisition.getDeviceNameImpl());
        String fingerprint = SystemInfoAcquisition.getHardwareFingerprintImpl();
        // The fingerprint is exactly 64 lowercase hex characters.
        assertTrue(fingerprint, fingerprint.matches("[0-9a-f]{64}"));
        String mac = SystemInfoAcquisition.getMacAddressImpl();
        // The MAC may be empty. Otherwise it is upper-case hex pairs joined by colons.
        assertTrue(mac, mac.isEmpty() || mac.matches("([0-9A-F]{2}:)+[0-9A-F]{2}"));

        ZMContextUtil.setAppContext(null);
        assertArrayEquals(new String[]{"", ""}, SystemInfoAcquisition.getMccAndMncImpl());
    }
}
