package unnamed;

public interface OnResultListener2 {

    /**
     * 结果
     *
     * @param result 结果
     */
    void onResult(UserInfoResult result);

}
