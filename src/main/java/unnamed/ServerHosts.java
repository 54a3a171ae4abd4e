package unnamed;

/**
 * The setting that points the request hosts at a server. The hosts themselves are hidden strings
 * (DeviceInfoBuilder.getStateTokenA..G and the clients' own host getters, each picked by the server
 * mode). When the system property "server.url.MODE" or else "server.url" holds a base URL such as
 * http://127.0.0.1:8080/, a service's host is that URL followed by the service's name and a slash.
 */
public final class ServerHosts {

    public static final String PROPERTY = "server.url";

    private ServerHosts() {
    }

    public static String resolve(int serverMode, String service, String host) {
        String base = System.getProperty(PROPERTY + "." + serverMode, System.getProperty(PROPERTY));
        if (base == null || base.isEmpty()) {
            return host;
        }
        return (base.endsWith("/") ? base : base + "/") + service + "/";
    }
}
