/*
 * Network helpers kept by @Keep that forward to ZmNetworkUtils, the reflection adapter, or the
 * application context's system services.
 */
package us.zoom.reflection.utils;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.libtools.model.ZmReflectionHelper;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmNetworkUtils;

@Keep
public class NetworkReflection {

    private static final String TAG = "NetworkReflection";

    @NonNull
    public static String getProxyConfigsStringForUri(String uri) {
        // reflection item
        return ZmNetworkUtils.getProxyConfigsStringForUri(ZMContextUtil.getContext(), uri);
    }

    @Nullable
    private static Object getConnectivityManager() {
        Context appCtx = ZMContextUtil.getContext();
        // Typed as Object, so callers must cast to ConnectivityManager; with no application
        // context the result is null.
        return appCtx == null ? null : appCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @NonNull
    private static List<String> getIpv4Ipv6Address() {
        return ZmReflectionHelper.getInstance().getReflectionAdapter().getIpv4Ipv6Address();
    }

    private static boolean isValidIpv6Address(@Nullable String address) {
        // reflection item
        return ZmNetworkUtils.isValidIPv6(address);
    }
}
