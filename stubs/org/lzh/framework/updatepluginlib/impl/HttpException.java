/*
 * Stand-in for the update library's HTTP error (the library is not on Maven Central): the check
 * request's status code and message when the server doesn't answer 200 (HttpFetcher).
 */
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super(code + " " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
