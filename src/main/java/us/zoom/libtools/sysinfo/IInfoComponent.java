/*
 * Defines a chainable builder for a text record of device and app attributes. Each method adds one
 * kind of attribute and returns the component, so calls can be chained in one expression.
 * SystemInfoComponent implements it by collecting items in call order and joining them in
 * toString.
 */
package us.zoom.libtools.sysinfo;

import android.content.Context;

import androidx.annotation.Nullable;

public interface IInfoComponent {


    public IInfoComponent addNewFormatFlag();

    public IInfoComponent  addAndroidVersionInfo();

    public  IInfoComponent addDeviceIdInfo();

     public IInfoComponent addManufacturerInfo();

    /**
     * A null or empty manufacturer falls back to the value read from the device.
     */
    public   IInfoComponent addManufacturerInfo(@Nullable String manufacturer);


    public   IInfoComponent addModelInfo();

    public IInfoComponent addAbiInfo();

    public  IInfoComponent addProductInfo();

    public IInfoComponent addFingerPrintInfo();

    public   IInfoComponent addDisplaySizeInfo() ;

    public  IInfoComponent addDisplayDensityInfo();

    public   IInfoComponent addScreenCategoryInfo() ;

    public  IInfoComponent addNetWorkInfo();

    public  IInfoComponent addCountryInfo();

    public  IInfoComponent addLanguageInfo();

    public  IInfoComponent addCpuKernelsInfo();

    public IInfoComponent addCpuFrequency();

    public IInfoComponent addPhysicalMemory();

    public IInfoComponent addSerialNumber();

    public IInfoComponent addGpuInfo();

    public IInfoComponent addOsName();

    public IInfoComponent addCpuModel();

    /**
     * An explicit sub-type takes precedence; otherwise the context decides between tablet and
     * phone.
     */
    public IInfoComponent addProductSubTypeName(@Nullable Context context,@Nullable String prodSubType);

    public IInfoComponent addNeon();

    public IInfoComponent addChannel(Context context);

    public  IInfoComponent addClientType(String clientType) ;

    public IInfoComponent addRoomType(String roomType);


    public IInfoComponent addPlatform(String platform);
}
