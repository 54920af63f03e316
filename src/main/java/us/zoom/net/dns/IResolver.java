/*
 * Contract for looking up DNS records of one type for a domain; callers must tell a null result,
 * no server, from an empty list.
 */
package us.zoom.net.dns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface IResolver {
    /**
     * @return the records of {@code type} found for {@code domain}, or null when there is no
     * server to ask
     */
    @Nullable
    List<Record> resolve(@NonNull String domain, int type);
}
