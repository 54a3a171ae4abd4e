/*
 * Performs a blocking HTTP request described by a RequestBuilder2 and returns the response body as
 * one string. execute gets its connection from openConnection, which sends a GET when the method
 * name equals GET in any case and a POST for anything else. A status outside 200–299 raises
 * HttpException; otherwise the body is read as UTF-8. Parameters are URL-encoded into the query
 * string for GET or written as a form body for POST, and headers are copied onto the connection in
 * both cases.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpFetcher extends BaseTask {

    private String encodeParams(Map<String, String> params) throws IOException {
        // A null or empty map yields an empty string, so a POST without parameters writes an empty
        // body.
        if (params == null || params.size() == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            // String.valueOf turns a null value into the text null before it is encoded.
            sb.append(URLEncoder.encode(key, "utf-8")).append("=").append(URLEncoder.encode(String.valueOf(params.get(key)), "utf-8")).append("&");
        }
        // Removes the trailing &; for example a=1 and b=x y become a=1&b=x+y, because URLEncoder
        // encodes spaces as +. Pairs appear in the map's iteration order.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }


    private void applyHeaders(Map<String, String> headers, HttpURLConnection connection) {
        Set<String> hks = headers.keySet();
        for (String key : hks) {
            connection.setRequestProperty(key, headers.get(key));
        }
    }


    private HttpURLConnection openGet(RequestBuilder2 params) throws IOException {
        StringBuilder sb = new StringBuilder(params.getUrl());
        Map<String, String> p = params.getParams();
        if (p.size() > 0) {
            sb.append("?").append(encodeParams(p));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(sb.toString()).openConnection();
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setConnectTimeout(10 * 1000);
        connection.setRequestMethod("GET");

        applyHeaders(params.getHeaders(), connection);

        connection.connect();
        return connection;
    }


    private HttpURLConnection openPost(RequestBuilder2 params) throws IOException {
        URL url = new URL(params.getUrl());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setConnectTimeout(10 * 1000);
        connection.setRequestMethod("POST");

        applyHeaders(params.getHeaders(), connection);

        String m = encodeParams(params.getParams());
        // getOutputStream opens the connection implicitly, so this path has no explicit connect
        // call.
        OutputStream os = connection.getOutputStream();
        os.write(m.getBytes("utf-8"));
        return connection;
    }


    @Override
    public String execute(RequestBuilder2 params) throws Exception {

        HttpURLConnection connection = openConnection(params);
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new HttpException(code, connection.getResponseMessage());
        }
        BufferedReader br = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), "utf-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine drops line terminators, so a multi-line body comes back joined without
        // newlines.
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        connection.disconnect();
        return sb.toString();
    }


    private HttpURLConnection openConnection(RequestBuilder2 params) throws IOException {
        if (params.getMethod().equalsIgnoreCase("GET")) {
            return openGet(params);
        }
        return openPost(params);
    }

    @Override
    public boolean isRetryable() {
        return false;
    }
}
