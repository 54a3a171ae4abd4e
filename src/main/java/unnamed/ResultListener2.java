package unnamed;

public interface ResultListener2 {

    interface ResultCode {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
    }

    /**
     * 成功
     */
    void onSuccess();

    /**
     * 异常
     *
     * @param code : 错误状态码
     * @param msg  : 异常信息
     */
    void onError(int code, String msg);
}
