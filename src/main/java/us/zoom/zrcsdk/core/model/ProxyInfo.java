package us.zoom.zrcsdk.core.model;

/**
 * Proxy configuration information.
 * 代理配置信息
 * 
 * Null/Empty Safety:
 * - All String fields default to empty string "" instead of null
 * - All setters accept null and convert to empty string for safety
 */
public class ProxyInfo {
    
    // Proxy types
    public static final int PROXY_TYPE_NO_PROXY = 0;
    /**
     * The three proxy types are plain ints. setProxyType does not check against them, so any other
     * value is stored as given.
     */
    public static final int PROXY_TYPE_PAC = 1;
    public static final int PROXY_TYPE_MANUAL = 2;
    
    // Proxy type
    private int proxyType = PROXY_TYPE_NO_PROXY;
    
    // String fields - never null, default to empty string
    private String pacPath = "";
    /**
     * Host, port and pacPath values are kept whatever proxyType is. Switching to
     * PROXY_TYPE_NO_PROXY does not clear them.
     */
    private String httpProxyHost = "";
    /**
     * Ports are held as Strings, not ints. Nothing here parses or range-checks them, and "" is
     * both the default and what null becomes.
     */
    private String httpProxyPort = "";
    private String httpsProxyHost = "";
    private String httpsProxyPort = "";
    
    // Getters
    public int getProxyType() {
        return proxyType;
    }
    
    public String getPacPath() {
        return pacPath;
    }
    
    public String getHttpProxyHost() {
        return httpProxyHost;
    }
    
    public String getHttpProxyPort() {
        return httpProxyPort;
    }
    
    public String getHttpsProxyHost() {
        return httpsProxyHost;
    }
    
    public String getHttpsProxyPort() {
        return httpsProxyPort;
    }
    
    // Setters with null safety
    public void setProxyType(int proxyType) {
        this.proxyType = proxyType;
    }
    
    public void setPacPath(String pacPath) {
        this.pacPath = pacPath != null ? pacPath : "";
    }
    
    public void setHttpProxyHost(String httpProxyHost) {
        this.httpProxyHost = httpProxyHost != null ? httpProxyHost : "";
    }
    
    public void setHttpProxyPort(String httpProxyPort) {
        this.httpProxyPort = httpProxyPort != null ? httpProxyPort : "";
    }
    
    public void setHttpsProxyHost(String httpsProxyHost) {
        this.httpsProxyHost = httpsProxyHost != null ? httpsProxyHost : "";
    }
    
    public void setHttpsProxyPort(String httpsProxyPort) {
        this.httpsProxyPort = httpsProxyPort != null ? httpsProxyPort : "";
    }
    
    /**
     * Returns a string representation that doesn't leak sensitive information.
     * All proxy addresses and ports are masked in logs.
     * 
     * @return String representation without sensitive proxy info
     */
    @Override
    public String toString() {
        // Every string field prints as its length only; an httpProxyPort of "8080" prints as
        // httpProxyPort=[len=4]. The non-null rule keeps length() from throwing.
        return "ProxyInfo{" +
                "proxyType=" + proxyType +
                ", pacPath=[len=" + pacPath.length() + "]" +
                ", httpProxyHost=[len=" + httpProxyHost.length() + "]" +
                ", httpProxyPort=[len=" + httpProxyPort.length() + "]" +
                ", httpsProxyHost=[len=" + httpsProxyHost.length() + "]" +
                ", httpsProxyPort=[len=" + httpsProxyPort.length() + "]" +
                '}';
    }
}
