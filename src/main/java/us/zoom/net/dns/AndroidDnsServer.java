/*
 * Picks the DNS resolver used for lookups: the servers found by DnsServersDetector are queried
 * over UDP. query builds a fresh resolver on every call.
 */
package us.zoom.net.dns;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.core.helper.ZMContext;
import us.zoom.libtools.helper.DnsServersDetector;

public class AndroidDnsServer {
    private static final String TAG = "AndroidDnsServer";

    @NonNull
    public static IResolver getDnsResolver(@Nullable Context context) {
       // Without a context the resolver gets no servers, so DnsResolver.resolve returns null
       // before request is ever called.
       if(context == null){
           return new DnsResolver(new String[0]){
               @Nullable
               @Override
               protected DnsResponse request(@NonNull String server, @NonNull String domain, int type) {
                   return null;
               }
           };
        }
        DnsServersDetector dnsServersDetector = new DnsServersDetector(context);
        String[] dnsServers = dnsServersDetector.getServers();
        // A null server list from the detector becomes an empty array, which likewise makes
        // resolve return null.
        return new DnsUdpResolver(dnsServers == null ? new String[0] : dnsServers);
    }

    @Nullable
    public static List<Record> query(@NonNull Context context, String host, int type) {
        IResolver dnsResolver = getDnsResolver(context);
        return dnsResolver.resolve(host, type);
    }

    private static Object getConnectivityManager() {
        Context context = ZMContext.getApplication();
        return context != null ? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
    }
}
