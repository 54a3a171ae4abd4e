package localserver;

import com.android.encode.encode24.GZEncodeUtils;
import com.google.protobuf.ByteString;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import com.talratra.guang.convert.Convert;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ServerHosts;
import unnamed.StringDecoder;

/**
 * Stand-in for the app's and the ad SDK's servers, which can't be had: a small HTTP/1.1 server on
 * the loopback address, one connection at a time, which also takes the header lines whose name is
 * empty (the client's header names are hidden strings). It sets the ServerHosts setting to its own
 * address, so each service's host (DeviceInfoBuilder.getStateTokenA..G as "a".."g", the base
 * library's as "basis") is a path under it. Each service holds data: a JSON object and the bytes
 * of a protobuf message. Every request is stored with its body decoded the way the client encoded
 * it (Convert for the SDK's bodies, GZEncodeUtils for the base library's encrypted ones, else plain
 * JSON or protobuf bytes) and answered from the service's data in the same wire form: a
 * Convert-encoded envelope for Convert-encoded bodies, a NetProtobuf.Response for protobuf bodies,
 * plain JSON otherwise (the base library's with its head). Envelope keys are the names the client
 * reads them by (its hidden strings). A file put at a path (an update's package) is answered as it is.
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

    private final ServerSocket socket;
    private final Map<String, JSONObject> data = new ConcurrentHashMap<>();
    private final Map<String, byte[]> messages = new ConcurrentHashMap<>();
    private final Map<String, Integer> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, List<Received>> received = new ConcurrentHashMap<>();

    private LocalServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts a server on a free loopback port and points the ServerHosts setting at it. */
    public static LocalServer start() throws IOException {
        LocalServer localServer = new LocalServer();
        Thread thread = new Thread(localServer::serve, "local-server");
        thread.setDaemon(true);
        thread.start();
        System.setProperty(ServerHosts.PROPERTY, localServer.baseUrl());
        return localServer;
    }

    public String baseUrl() {
        return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/";
    }

    public void stop() {
        System.clearProperty(ServerHosts.PROPERTY);
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket connection = socket.accept()) {
                handle(connection.getInputStream(), connection.getOutputStream());
            } catch (Exception ignored) {
                // a closed server or a broken connection: wait for the next one
            }
        }
    }

    /** The JSON data the service answers with. */
    public void putData(String service, JSONObject json) {
        data.put(service, json);
    }

    /** The protobuf message the service answers protobuf requests with. */
    public void putMessage(String service, byte[] message) {
        messages.put(service, message);
    }

    /** The file the server answers a request of this path with, such as "/basis/app.apk". */
    public void putFile(String path, byte[] body) {
        files.put(path, body);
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

    private void handle(InputStream in, OutputStream out) throws IOException {
        String[] requestLine = readLine(in).split(" ");
        String method = requestLine[0];
        String path = URI.create(requestLine[1]).getRawPath();
        Map<String, List<String>> headers = new LinkedHashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            headers.computeIfAbsent(line.substring(0, Math.max(colon, 0)).trim().toLowerCase(Locale.ROOT), k -> new ArrayList<>())
                    .add(line.substring(colon + 1).trim());
        }
        byte[] body = readBody(in, headers);
        String service = path.length() > 1 ? path.substring(1).split("/")[0] : "";
        String text = new String(body, StandardCharsets.UTF_8);

        JSONObject json = null;
        String form;
        String decoded;
        if (body.length == 0) {
            form = "GET".equals(method) ? "json" : "protobuf";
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
                .add(new Received(method, path, headers, body, json));

        int code = codes.getOrDefault(service, 0);
        byte[] answer;
        if (files.containsKey(path)) {
            answer = files.get(path);
        } else if ("protobuf".equals(form)) {
            byte[] message = messages.get(service);
            answer = NetProtobuf.Response.newBuilder()
                    .setCode(code)
                    .setData(message == null ? ByteString.EMPTY : ByteString.copyFrom(message))
                    .build().toByteArray();
        } else {
            String envelope = envelope(service, code).toString();
            answer = ("convert".equals(form) ? Convert.encode(envelope) : envelope).getBytes(StandardCharsets.UTF_8);
        }
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + answer.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.write(answer);
        out.flush();
    }

    private JSONObject envelope(String service, int code) {
        JSONObject held = data.get(service);
        JSONObject envelope = new JSONObject();
        try {
            if ("basis".equals(service)) {
                JSONObject head = new JSONObject();
                head.put(key(), code == 0 ? 1 : code);
                head.put(key(), code);
                head.put(key(), code == 0 ? "" : "error " + code);
                envelope.put(key(), head);
                if (held != null) {
                    for (java.util.Iterator<String> it = held.keys(); it.hasNext(); ) {
                        String name = it.next();
                        if (!key().equals(name)) {
                            envelope.put(name, held.get(name));
                        }
                    }
                }
            } else if (code == 0) {
                envelope.put(key(), code);
                envelope.put(key(), held == null ? new JSONObject() : held);
            } else {
                envelope.put(key(), "error " + code);
                envelope.put(key(), code);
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

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }

    private static byte[] readBody(InputStream in, Map<String, List<String>> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        List<String> length = headers.get("content-length");
        List<String> encoding = headers.get("transfer-encoding");
        if (length != null) {
            readFully(in, body, Integer.parseInt(length.get(0)));
        } else if (encoding != null && encoding.get(0).equalsIgnoreCase("chunked")) {
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                readFully(in, body, size);
            }
            readLine(in);
        }
        return body.toByteArray();
    }

    private static void readFully(InputStream in, ByteArrayOutputStream out, int size) throws IOException {
        byte[] buf = new byte[4096];
        while (size > 0) {
            int n = in.read(buf, 0, Math.min(buf.length, size));
            if (n < 0) {
                throw new IOException("connection closed");
            }
            out.write(buf, 0, n);
            size -= n;
        }
    }
}
