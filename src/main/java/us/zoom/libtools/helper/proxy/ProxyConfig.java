/*
 * Wraps an optional java.net.Proxy and derives a host, port, type and URL string from it. A null
 * proxy is handled like a DIRECT one: the host is null, the port is 0 and toString gives an empty
 * string.
 */
package us.zoom.libtools.helper.proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.InetSocketAddress;
import java.net.Proxy;

public class ProxyConfig {

    @Nullable
    private Proxy mProxy;

    public ProxyConfig(@Nullable Proxy proxy) {
        mProxy = proxy;
    }

    @Nullable
    public String getHost() {
        if (mProxy == null || mProxy.type() == Proxy.Type.DIRECT) return null;
        // The address is read only after the DIRECT check, and the cast expects an
        // InetSocketAddress.
        InetSocketAddress address = (InetSocketAddress) mProxy.address();
        return address != null ? address.getHostName() : null;
    }

    public int getPort() {
        if (mProxy == null || mProxy.type() == Proxy.Type.DIRECT) return 0;
        InetSocketAddress address = (InetSocketAddress) mProxy.address();
        return address != null ? address.getPort() : 0;
    }

    @Nullable
    public Proxy.Type getProxyType() {
        // A missing proxy reports DIRECT, so toString treats it as having no proxy.
        if (mProxy == null) return Proxy.Type.DIRECT;
        return mProxy.type();
    }

    /**
     * @return 返回http/socks格式的proxyUrl, 或者代表没有代理配置的空字符串(绝不会为null)
     */
    @NonNull
    @Override
    public String toString() {
        Proxy.Type type = getProxyType();
        if (type == Proxy.Type.DIRECT || mProxy == null) return "";

        String protocol = null;
        if (type == Proxy.Type.HTTP) {
            protocol = "http";
        } else if (type == Proxy.Type.SOCKS) {
            protocol = "socks";
        }
        // Any type other than HTTP or SOCKS also gives an empty string.
        if (protocol == null) return "";
        return protocol + "://" + getHost() + ":" + getPort();
    }
}
