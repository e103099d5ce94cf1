package app.dnscache;

import java.net.InetAddress;
import java.util.List;

/** Looks up the addresses of a host name. */
public interface DnsResolver {
    List<InetAddress> resolve(String host);
}
