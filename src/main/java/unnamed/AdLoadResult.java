package unnamed;

/**
 * The outcome of a WeChat sign-in (WeChatAuth, LoginHelper): the user's profile, a cancel or an error.
 */
public interface AdLoadResult {
    void onSuccess(AdConfigParams params);

    void onCancel();

    void onError(String error);
}
