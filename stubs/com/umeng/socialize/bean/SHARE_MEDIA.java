// Stand-in for Umeng's social SDK platform enum (the social SDK is not on Maven Central).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
