package com.belrozo.cmmlib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.InetSocketAddress;
import java.net.Proxy;

public class ProxyConfig {
    private Proxy mProxy;

    public ProxyConfig(Proxy proxy) {
        mProxy = proxy;
    }

    @Nullable
    public String getHost() {
        if (mProxy != null && (mProxy.type() != Proxy.Type.DIRECT)) {
            InetSocketAddress inetSoc = (InetSocketAddress) mProxy.address();
            if (inetSoc != null) {
                // InetSocketAddress.getHostName may perform a reverse lookup when the address was
                // built from a bare IP.
                return inetSoc.getHostName();
            }
        }
        return null;
    }

    public int getPort() {
        if (mProxy != null && (mProxy.type() != Proxy.Type.DIRECT)) {
            InetSocketAddress inetSoc = (InetSocketAddress) mProxy.address();
            if (inetSoc != null) {
                return inetSoc.getPort();
            }
        }
        return 0;
    }

    public Proxy.Type getProxyType() {
        return mProxy == null ? Proxy.Type.DIRECT : mProxy.type();
    }

    @NonNull
    @Override
    public String toString() {
        Proxy.Type proxyType = getProxyType();
        if (proxyType == Proxy.Type.DIRECT || mProxy == null) {
            return "";
        }

        String proxyScheme = null;
        if (proxyType == Proxy.Type.HTTP) {
            proxyScheme = "http";
        } else if (proxyType == Proxy.Type.SOCKS) {
            proxyScheme = "socks";
        }
        if (proxyScheme == null) {
            return "";
        }
        return proxyScheme + "://" + getHost() + ":" + getPort();
    }
}
