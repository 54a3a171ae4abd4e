package com.syvetor.web.webviewcache;

/** How a web page's response may be cached, sent as the ordinal in a request header (CacheHeaderInterceptor). */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
