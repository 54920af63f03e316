/*
 * Builds a list of device and app attributes as key-value items and renders them as one
 * semicolon-separated string through toString. Each add method reads one value from Build
 * constants, from the context held by ZMContextUtil, or from the Zm utility classes, appends it,
 * and returns this so calls can be chained. Items keep the order in which the calls are made. Most
 * methods go through addItem, which normalizes the value and skips an item equal to one already
 * listed. The static channel field is shared by every instance.
 */
package us.zoom.libtools.sysinfo;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmLocaleUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.libtools.utils.ZmSystemInfoUtils;

public class SystemInfoComponent  implements  IInfoComponent{


    /**
     * Holds the items in insertion order; every add method appends here and toString reads it.
     */
    private final ArrayList<InfoItem> infoList = new ArrayList<>();

    /**
     * Static and public, so a change applies to every later addChannel call on any instance.
     */
    public static String channel = "zoom";

    /**
     * Appends directly instead of through addItem, so there is no duplicate check and two calls
     * add two entries.
     */
    @NonNull
    public IInfoComponent addNewFormatFlag() {
        infoList.add(new InfoItem(KeyType.FORMAT,"new"));
        return this;
    }

    @NonNull
    public  IInfoComponent addAndroidVersionInfo() {
        addItem(KeyType.VERSION, Build.VERSION.RELEASE);
        return this;
    }

    @NonNull
    public  IInfoComponent addDeviceIdInfo() {
        Context context = ZMContextUtil.getContext();
        String androidId = "";
        if(context != null) {
             // Without a context the id stays empty; when the setting is absent getString returns
             // null, and concatenating with "" turns that into the text "null".
             androidId = Settings.System.getString(context.getContentResolver(), "android_id") + "";
        }
        addItem(KeyType.DEVICE_ID, androidId);
        return this;
    }

    @NonNull
    public  IInfoComponent addManufacturerInfo() {
        addItem(KeyType.MANUFACTURER, Build.MANUFACTURER);
        return this;
    }

    /**
     * A null or empty argument falls back to Build.MANUFACTURER through the no-argument overload.
     */
    @NonNull
    public   IInfoComponent addManufacturerInfo(@Nullable String manufacturer) {
        if(ZmStringUtils.isEmptyOrNull(manufacturer)){
            addManufacturerInfo();
        } else {
            addItem(KeyType.MANUFACTURER, manufacturer);
        }
        return this;
    }

    @NonNull
    public   IInfoComponent addModelInfo() {
        addItem(KeyType.MODEL, Build.MODEL);
        return this;
    }

    @NonNull
    public  IInfoComponent addAbiInfo() {
        addItem(KeyType.CPU_ABI, ZmDeviceUtils.getPreferredCpuABI());
        return this;
    }

    @NonNull
    public   IInfoComponent addProductInfo() {
        addItem(KeyType.PRODUCT, Build.PRODUCT);
        return this;
    }

    @NonNull
    public  IInfoComponent addFingerPrintInfo() {
        addItem(KeyType.FINGER_PRINT, Build.FINGERPRINT);
        return this;
    }

    @NonNull
    public   IInfoComponent addDisplaySizeInfo() {
        String screenSize = ZmSystemInfoUtils.getScreenSizeInImpl();
        addItem(KeyType.DISPLAY_SIZE, screenSize);
        return this;
    }

    @NonNull
    public  IInfoComponent addDisplayDensityInfo() {
        // Records the float density as text, for example 2.75 becomes "2.75"; with no context the
        // value is empty.
        Context context = ZMContextUtil.getContext();
        String densityStr = "";
        if (context != null) {
            float density = context.getResources().getDisplayMetrics().density;
            densityStr = density + "";
        }
        addItem(KeyType.DENSITY, densityStr);
        return this;
    }

    /* 0 = Configuration.SCREENLAYOUT_SIZE_UNDEFINED
       1 = Configuration.SCREENLAYOUT_SIZE_SMALL
       2 = Configuration.SCREENLAYOUT_SIZE_NORMAL
       3 = Configuration.SCREENLAYOUT_SIZE_LARGE
       4 = Configuration.SCREENLAYOUT_SIZE_XLARGE
    */
    @NonNull
    public   IInfoComponent addScreenCategoryInfo() {
        // Unlike the other context readers, this one has no null check, so ZMContextUtil must
        // already hold a context.
        Configuration configuration = ZMContextUtil.getContext().getResources().getConfiguration();
        // Keeps only the size bits of screenLayout. The checks run from largest down, so UNDEFINED
        // (0) and SMALL both end as "small", and a value of 3 stops at "large".
        int screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        String size = "";
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            size = "xlarge";
        } else if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            size = "large";
        } else if (screenSize >= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            size = "normal";
        } else {
            size = "small";
        }
        addItem(KeyType.SCREEN_CATEGORY, size);
        return this;
    }

    @NonNull
    public  IInfoComponent addNetWorkInfo() {
        // Expects an array of at least two entries: index 0 is stored as MCC and index 1 as MNC.
        String[] mccAndMnc = ZmSystemInfoUtils.getMccAndMncImpl();

        addItem(KeyType.MCC, mccAndMnc[0]);
        addItem(KeyType.MNC, mccAndMnc[1]);
        return this;
    }

    @NonNull
    public  IInfoComponent addCountryInfo() {
        addItem(KeyType.COUNTRY, ZmSystemInfoUtils.getCountryIsoImpl());
        return this;
    }

    @NonNull
    public  IInfoComponent addLanguageInfo() {
        addItem(KeyType.LANGUAGE, ZmLocaleUtils.getLocalDefault().getLanguage());
        return this;
    }

    @NonNull
    public  IInfoComponent addCpuKernelsInfo() {
        addItem(KeyType.KERNEL, ZmDeviceUtils.getCPUKernalNumbers() + "");
        return this;
    }

    @Override
    public  IInfoComponent addPhysicalMemory() {
        addItem(KeyType.PHYSICALMEMORY, ZmDeviceUtils.getTotalMemorySizeInKB() / 1024 + "MB" );
        return this;
    }

    @Override
    public  IInfoComponent addSerialNumber() {
        // Records the serial-number key with an empty value rather than reading anything from the
        // device.
        addItem(KeyType.SERIALNUMBER, "");
        return this;
    }

    @Override
    public  IInfoComponent addOsName() {
        addItem(KeyType.OSNAME, "Android");
        return this;
    }

    @Override
    public  IInfoComponent addGpuInfo() {
        addItem(KeyType.GPUINFO, ZmDeviceUtils.getGpuModel());
        return this;
    }

    /**
     * Precedence runs as follows: a non-empty prodSubType is used as given; otherwise a null
     * context gives "phone"; otherwise ZmDeviceUtils.isTablet decides between "tablet" and
     * "phone".
     */
    @Override
    public  IInfoComponent addProductSubTypeName(@Nullable Context context, @Nullable String prodSubType) {

        if(!ZmStringUtils.isEmptyOrNull(prodSubType)) {
            addItem(KeyType.PRODUCTSUBTYPE, prodSubType);
            return this;
        }
        if (context == null) {
            addItem(KeyType.PRODUCTSUBTYPE, "phone");
            return this;
        }

        if(ZmDeviceUtils.isTablet(context)) {
            addItem(KeyType.PRODUCTSUBTYPE, "tablet");
        } else {
            addItem(KeyType.PRODUCTSUBTYPE, "phone");
        }
        return this;
    }

    @NonNull
    public  IInfoComponent addNeon() {
        addItem(KeyType.NEON, ZmDeviceUtils.isNeon() + "");
        return this;
    }

    /**
     * The context argument is not used; the value comes from the static channel field.
     */
    @Override
    public  IInfoComponent addChannel(@Nullable Context context) {
        addItem(KeyType.CHANNEL, channel);
        return this;
    }

    @Override
    public IInfoComponent addClientType(String clientType) {
        addItem(KeyType.CLIENT_TYPE, clientType);
        return this;
    }

    @Override
    public IInfoComponent addRoomType(String roomType) {
        addItem(KeyType.ROOM_TYPE, roomType);
        return this;
    }

    @Override
    public IInfoComponent addPlatform(String platform) {
        addItem(KeyType.PLATFORM, platform);
        return this;
    }

    public  IInfoComponent addCpuFrequency() {
        addItem(KeyType.FREQUENCY, ZmDeviceUtils.getCPUKernelFrequency(0, ZmDeviceUtils.FLAG_MAX_FREQUENCY) + "");
        return this;
    }

    @NonNull
    public   IInfoComponent addCpuModel() {
        addItem(KeyType.CPU_MODEL, ZmDeviceUtils.getCPUModelName());
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins the text of each item with ";" and drops the trailing separator, so two items give
        // "a;b" and an empty list gives an empty string.
        StringBuilder str = new StringBuilder();
        for (InfoItem info : infoList) {
            str.append(info.toString()).append(";");
        }
        if(str.length() > 0){
            str.deleteCharAt(str.length() - 1);
        }
        return str.toString();
    }

    /**
     * Each value passes through safeString before it is stored, and an item equal to one already
     * in the list, by InfoItem's equals, is not added again.
     */
    private void addItem(@NonNull KeyType key, @Nullable String value) {
        InfoItem item = new InfoItem(key, ZmStringUtils.safeString(value));
        if (!infoList.contains(item)) {
            infoList.add(item);
        }
    }

}
