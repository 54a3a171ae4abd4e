/*
 * Sends a map of string pairs as a URL-encoded form body over HTTP or HTTPS, then logs each line
 * of the server's reply. postForm first opens the connection through openConnectionWithTrust,
 * which applies the timeouts and, for HTTPS, installs a socket factory from a newly initialised
 * SSLContext. It then writes the encoded body, closes the writer and reads the response stream to
 * its end.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpFormClient {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used for both the connect and the read timeout, so a server that stalls in either phase
     * makes the call fail with an exception after 3 seconds.
     */
    private static final int TIMEOUT_MILLIS = 3000;

    private static URLConnection openConnectionWithTrust(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        // open connection
        URLConnection connection = url.openConnection();

        // Secure connections get their own TLS context with the default trust checks
        if (connection instanceof HttpsURLConnection) {
            SSLContext sc = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty key manager array means no client certificate is offered, and a fresh
            // SecureRandom seeds the context.
            sc.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory socketFactory = sc.getSocketFactory();
            HttpsURLConnection httpsUrl = (HttpsURLConnection) connection;
            httpsUrl.setSSLSocketFactory(socketFactory);
        }
        // set timeout
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        return connection;
    }

    public static void postForm(Map<?, ?> data, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection connection = openConnectionWithTrust(url);
        // Build request's body
        StringBuilder bodyBuilder = new StringBuilder();
        // Each entry becomes key=value with both parts URL-encoded, and pairs are joined by '&'.
        // For example, {a: "x y", b: "1"} gives a=x+y&b=1, in the map's key iteration order.
        // Non-String keys or values fail the casts, and a null value makes encode throw.
        Iterator<?> iterator = data.keySet().iterator();
        while (iterator.hasNext()) {
            if (bodyBuilder.length() != 0) bodyBuilder.append('&');
            String key = (String) iterator.next();
            bodyBuilder.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            bodyBuilder.append('=');
            bodyBuilder.append(URLEncoder.encode((String) data.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // setDoOutput must be set before getOutputStream is called; on an HTTP connection this is
        // what turns the request into a POST with a body.
        connection.setDoOutput(true);
        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
        AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(bodyBuilder.toString());
        writer.flush();
        writer.close();

        // Get the server response
        AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getInputStream waits for the response; on an HTTP connection an error status makes it
        // throw IOException instead of returning the error body.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line;
        while ((line = reader.readLine()) != null) {
            AppLogger.logDebug(LOG_TAG, line);
        }
        reader.close();
    }
}
