package unnamed;

/** What OnResultListener2 is told after the user's info was loaded: whether the account may go on. */
public class UserInfoResult {
    private final boolean valid;

    public UserInfoResult(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }
}
