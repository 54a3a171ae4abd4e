package localserver;

import com.android.encode.encode24.GZEncodeUtils;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import com.talratra.guang.convert.Convert;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ServerHosts;
import unnamed.StringDecoder;

/**
 * Stand-in for the app's and the ad SDK's servers, which can't be had: a small HTTP server on the
 * loopback address (the JDK's com.sun.net.httpserver). It sets the ServerHosts setting to its own
 * address, so each service's host (DeviceInfoBuilder.getStateTokenA..G as "a".."g", the base
 * library's as "basis") is a path under it. Each service holds data: a JSON object and the bytes
 * of a protobuf message. Every request is stored with its body decoded the way the client encoded
 * it (Convert for the SDK's bodies, GZEncodeUtils for the base library's encrypted ones, else plain
 * JSON or protobuf bytes) and answered from the service's data in the same wire form: a
 * Convert-encoded envelope for Convert-encoded bodies, a NetProtobuf.Response for protobuf bodies,
 * plain JSON otherwise (the base library's with its head). Envelope keys are the names the client
 * reads them by (its hidden strings).
 */
public final class LocalServer {

    /** One request as the server received it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        public final byte[] body;
        /** The body decoded to JSON, or null when it is protobuf bytes or empty. */
        public final JSONObject json;

        Received(String method, String path, Map<String, List<String>> headers, byte[] body, JSONObject json) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.json = json;
        }
    }

    private final HttpServer server;
    private final Map<String, JSONObject> data = new ConcurrentHashMap<>();
    private final Map<String, byte[]> messages = new ConcurrentHashMap<>();
    private final Map<String, Integer> codes = new ConcurrentHashMap<>();
    private final Map<String, List<Received>> received = new ConcurrentHashMap<>();

    private LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port and points the ServerHosts setting at it. */
    public static LocalServer start() throws IOException {
        LocalServer localServer = new LocalServer();
        localServer.server.start();
        System.setProperty(ServerHosts.PROPERTY, localServer.baseUrl());
        return localServer;
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        System.clearProperty(ServerHosts.PROPERTY);
        server.stop(0);
    }

    /** The JSON data the service answers with. */
    public void putData(String service, JSONObject json) {
        data.put(service, json);
    }

    /** The protobuf message the service answers protobuf requests with. */
    public void putMessage(String service, byte[] message) {
        messages.put(service, message);
    }

    /** The result code the service answers with (0, the default, is success). */
    public void putCode(String service, int code) {
        codes.put(service, code);
    }

    /** The requests the service has received, oldest first. */
    public List<Received> received(String service) {
        List<Received> list = received.get(service);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        String service = path.length() > 1 ? path.substring(1).split("/")[0] : "";
        String text = new String(body, StandardCharsets.UTF_8);

        JSONObject json = null;
        String form;
        String decoded;
        if (body.length == 0) {
            form = "GET".equals(exchange.getRequestMethod()) ? "json" : "protobuf";
        } else if ((json = parse(text)) != null) {
            form = "json";
        } else if ((decoded = GZEncodeUtils.aDe3(text)) != null && (json = parse(decoded)) != null) {
            form = "json";
        } else if ((decoded = Convert.decode(text)) != null && (json = parse(decoded)) != null) {
            form = "convert";
        } else {
            form = "protobuf";
        }
        received.computeIfAbsent(service, k -> new ArrayList<>())
                .add(new Received(exchange.getRequestMethod(), path, exchange.getRequestHeaders(), body, json));

        int code = codes.getOrDefault(service, 0);
        byte[] answer;
        if ("protobuf".equals(form)) {
            byte[] message = messages.get(service);
            answer = NetProtobuf.Response.newBuilder()
                    .setCode(code)
                    .setData(message == null ? ByteString.EMPTY : ByteString.copyFrom(message))
                    .build().toByteArray();
        } else {
            String envelope = envelope(service, code).toString();
            answer = ("convert".equals(form) ? Convert.encode(envelope) : envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JSONObject envelope(String service, int code) {
        JSONObject held = data.get(service);
        JSONObject envelope = new JSONObject();
        try {
            if ("basis".equals(service)) {
                JSONObject head = new JSONObject();
                head.put(key(), code == 0 ? 1 : code);
                head.put(key(), code);
                envelope.put(key(), head);
                if (held != null) {
                    for (java.util.Iterator<String> it = held.keys(); it.hasNext(); ) {
                        String name = it.next();
                        if (!key().equals(name)) {
                            envelope.put(name, held.get(name));
                        }
                    }
                }
            } else {
                envelope.put(key(), code);
                envelope.put(key(), held == null ? new JSONObject() : held);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return envelope;
    }

    /** An envelope key, by the client's own name for it. */
    private static String key() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static JSONObject parse(String text) {
        try {
            Object value = new JSONTokener(text).nextValue();
            return value instanceof JSONObject ? (JSONObject) value : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
