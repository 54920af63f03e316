/*
 * Resolves a host name through AndroidDnsServer and flattens the returned records into an array of
 * their value strings, keeping the records' order.
 */
package us.zoom.net.dns;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.core.helper.ZMContext;

class AndroidDnsQuery {
    private static final String TAG = "AndroidDnsQuery";

    public static String[] query(@Nullable String host, int type) {

        String[] result =  new String[0];
        Context context = ZMContext.getApplication();
        // A missing application context or host gives an empty array, never null.
        if (context == null || host == null) {
            return result;
        }

        // Locking on AndroidDnsServer.class lets only one query run at a time across all threads.
        synchronized (AndroidDnsServer.class) {

            List<Record> records = AndroidDnsServer.query(context, host, type);
            if (records == null) {
                return result;
            }

            result = new String[records.size()];

            for(int i = 0; i < records.size(); ++i) {
                result[i] = records.get(i).getValue();
            }

            return result;
        }

    }
}
