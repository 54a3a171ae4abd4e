/*
 * Holds the signed-in user's identity, access token, timestamps, profile and WeChat and Alipay
 * binding state as a mutable bean with one getter and setter per field. The accessors store and
 * return values without checks, so null strings and zero numbers pass through unchanged. Nothing
 * keeps the fields consistent with one another.
 */
package com.talratra.guang.base.beans;

/** The signed-in user as the server's user-info JSON gives it (parsed with fastjson, cached as JSON). */
public class UserInfo {

    private String userId;
    private String accessToken;
    /**
     * The time fields are primitive longs, so a value that was never set reads as 0, and a caller
     * cannot tell that apart from a real zero.
     */
    private long ctime;
    private long currentTimeStamp;
    private String deviceId;
    private String headImgUrl;
    /**
     * sex is a plain int, and its setter accepts any value without a range check.
     */
    private int sex;
    private String currentCity;
    private String weixinName;
    private String weixinOpenId;
    private String weixinUnionId;
    /**
     * The two binding flags are independent of the id fields: setting bindAliFlag neither fills
     * nor clears aliUserId, and the reverse is also true.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;
    private long registerTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    /**
     * The is-prefixed name follows the JavaBeans rule for booleans, so bean mappers see the
     * property as bindWeixinFlag.
     */
    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }
}
