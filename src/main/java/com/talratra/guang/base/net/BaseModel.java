package com.talratra.guang.base.net;

/** Base of the beans that NetworkClient.getModel/postModel fill from the server's data with Gson. */
public class BaseModel {

    private boolean success;
    private int code;

    public BaseModel() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
