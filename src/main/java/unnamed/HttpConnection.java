package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * Interface to wrap a connection method from.
 */

public interface HttpConnection
{
    int FLAG_NONE = 0;
    int FLAG_ENABLED = 1;

    /**
     * Disconnects the connection.
     */
    void disconnect();

    /**
     * Returns the finished request headers
     *
     * @return Headers
     */
    Map<String, List<String>> getRequestHeaders();

    /**
     * Add an request header
     *
     * @param key Key
     * @param value Value
     */
    void addHeader(String key, String value);

    /**
     * Executes the request
     * @throws IOException
     */
    void execute() throws IOException;

    /**
     * Returns an input stream for the response if there is any.
     *
     * @return InputStream
     * @throws IOException
     */
    InputStream getInputStream() throws IOException;

    /**
     * Returns the HTTP response code
     *
     * @return Response Code
     * @throws IOException
     */
    int getResponseCode() throws IOException;

    /**
     * Response headers
     *
     * @param key Key
     * @return Value
     */
    String getResponseHeaderField(String key);

    /**
     * Sets a date request header
     *
     * @param name Header name
     * @param date Date value
     */
    boolean setDateHeader(String name, long date);

    /**
     * Sets the request method for this connection
     *
     * @param method Method to set
     * @throws ProtocolException
     */
    boolean setRequestMethod(String method) throws ProtocolException;

    /**
     * Returns the finished response headers
     *
     * @return Headers
     */
    Map<String, List<String>> getResponseHeaders();

}
