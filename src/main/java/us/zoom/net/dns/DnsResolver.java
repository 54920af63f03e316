/*
 * Base resolver that asks its servers one by one through the subclass's request method. It returns
 * the records of the first server that answers.
 */
package us.zoom.net.dns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class DnsResolver implements IResolver {
    @NonNull
    private List<String> servers;
    protected final       int              timeout;

    public DnsResolver(@NonNull String[] servers) {
        this(servers, 10);
    }

    public DnsResolver(@NonNull String[] servers, int timeout) {
        this.servers = Arrays.asList(servers);
        // The timeout is in seconds, since DnsUdpResolver multiplies it by 1000; zero or negative
        // values fall back to 10.
        this.timeout = timeout > 0 ? timeout : 10;
    }

    DnsResolver(@NonNull List<String> servers) {
        this.servers = servers;
        this.timeout = 10;
    }

    @Override
    @Nullable
    public List<Record> resolve(@NonNull String domain, int type) {
        // No servers gives null, while servers that all fail give an empty list, so callers see
        // two different results.
        if (this.servers.size() == 0) {
            return null;
        } else {
            List<Record> records = new ArrayList<>();
            DnsResponse response = null;

            for(int i = 0; i < this.servers.size(); ++i) {
                response = this.request(this.servers.get(i), domain, type);
                if (response != null) {
                    records.addAll(response.getRecords());
                    break;
                }
            }

            return records;
        }
    }

    @Nullable
    protected abstract DnsResponse request(@NonNull String server, @NonNull String domain, int type);
}
