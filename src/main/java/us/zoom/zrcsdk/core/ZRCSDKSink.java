package us.zoom.zrcsdk.core;

import android.os.Build;

/**
 * Callback sink through which the SDK queries device and app information
 */
public abstract class ZRCSDKSink {

    // Device: Get device manufacturer
    public String onGetDeviceManufacturer() {
        // Every callback has a default, so a subclass overrides only what it can supply.
        return Build.MANUFACTURER; 
    }

    // Device: Get device model
    public String onGetDeviceModel() {
        return Build.MODEL; 
    }

    // Device: Get serial number
    public String onGetDeviceSerialNumber() {
        // Newer Android releases restrict Build.SERIAL, and it may not hold the real serial.
        return Build.SERIAL; 
    }

    // Device: Get firmware version
    public String onGetFirmwareVersion() {
        return Build.VERSION.RELEASE; 
    }

    // Device: Get MAC address
    public String onGetDeviceMacAddress() {
        // An empty string is the default for values the SDK cannot obtain itself.
        return "";    
    }

    // Device: Get IP address
    public String onGetDeviceIP() {
        return "";  
    }

    // App: Get app name
    public String onGetAppName() {
        return "";  
    }

    // App: Get app version
    public String onGetAppVersion() {
        return "";    
    }

    // App: Get app developer
    public String onGetAppDeveloper() {
        return "";   
    }

    // App: Get app contact
    public String onGetAppContact() {
        return ""; 
    }

    // App: Get content directory path
    public String onGetAppContentDirPath() {
        return ""; 
    }

    // Prompt UI to input username/password for proxy server
    public boolean onPromptToInputUserNamePasswordForProxyServer(String proxyHost, int port, String description) {
        // The default false shows no prompt for proxy credentials.
        return false;
    }
}
