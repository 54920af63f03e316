/*
 * Checks how ZmLocaleUtils decides China, Korea, India and Canada membership from the SIM state,
 * the network or SIM operator, the default locale and the default time zone. Robolectric's
 * telephony shadow lets each test set the SIM state and operators directly. The locale and zone
 * are process-wide defaults, so they are saved when the instance is built and restored in
 * tearDown. The assertions run in order, each relying on the state the step before left behind.
 */
package us.zoom.libtools.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ZmLocaleUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's telephony service; changes made through it are seen by every later check
     * in the same test.
     */
    private final ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
    private final Locale locale = Locale.getDefault();
    /**
     * JUnit builds a new instance per test, so each test restores exactly the defaults it found.
     */
    private final TimeZone timeZone = TimeZone.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(timeZone);
    }

    /**
     * Sets the process-wide default zone by its id.
     */
    private static void zone(String id) {
        TimeZone.setDefault(TimeZone.getTimeZone(id));
    }

    @Test
    public void chinaChecksWeighSimLocaleAndTimeZone() {
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        Locale.setDefault(Locale.CHINA);
        zone("Asia/Shanghai");
        // With no SIM, a China locale and a Shanghai zone together count for both checks.
        assertTrue(ZmLocaleUtils.isLocaleCN(app));
        assertTrue(ZmLocaleUtils.isChinaUser(app));
        // Same locale, another zone: both checks now fail, so the zone is required as well as the
        // locale.
        zone("America/New_York");
        assertFalse(ZmLocaleUtils.isLocaleCN(app));
        assertFalse(ZmLocaleUtils.isChinaUser(app));

        // With a SIM the locale no longer counts.
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        telephony.setNetworkOperator("46001");
        Locale.setDefault(Locale.US);
        // With a ready SIM, isChinaUser follows the operator even under a US locale, while
        // isLocaleCN still needs the zone and turns true only once it is Shanghai again.
        assertTrue(ZmLocaleUtils.isChinaUser(app));
        assertFalse(ZmLocaleUtils.isLocaleCN(app));
        zone("Asia/Shanghai");
        assertTrue(ZmLocaleUtils.isLocaleCN(app));

        // An operator reading "null" falls back to the SIM's.
        telephony.setNetworkOperator("null");
        telephony.setSimOperator("46101");
        assertTrue(ZmLocaleUtils.isChinaSimCard(app));
        // Once the SIM operator no longer matches, isLocaleCN is false even with a China locale
        // and a Shanghai zone.
        telephony.setSimOperator("00101");
        Locale.setDefault(Locale.CHINA);
        assertFalse(ZmLocaleUtils.isLocaleCN(app));
    }

    @Test
    public void regionChecksReadTheDisplayLocale() {
        // The no-argument checks look only at the locale: Chinese with country HK is in the CN
        // area but is not a China user, and neither is English with country CN.
        Locale.setDefault(new Locale("zh", "HK"));
        assertTrue(ZmLocaleUtils.isLocaleInCNArea());
        assertFalse(ZmLocaleUtils.isChinaUser());
        Locale.setDefault(new Locale("en", "CN"));
        assertFalse(ZmLocaleUtils.isChinaUser());

        // Korea needs language ko with no other country, and India needs English with IN, not
        // Hindi with IN.
        Locale.setDefault(new Locale("ko"));
        assertTrue(ZmLocaleUtils.isKoreaUser());
        Locale.setDefault(new Locale("ko", "US"));
        assertFalse(ZmLocaleUtils.isKoreaUser());

        Locale.setDefault(new Locale("en", "IN"));
        assertTrue(ZmLocaleUtils.isIndianUser());
        Locale.setDefault(new Locale("hi", "IN"));
        assertFalse(ZmLocaleUtils.isIndianUser());

        // The display locale wins over the default one.
        Locale.setDefault(Locale.Category.DISPLAY, Locale.CANADA);
        assertTrue(ZmLocaleUtils.isCAUser());
    }
}
