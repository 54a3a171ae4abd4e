/*
 * Delivers a ConfigInfo with a BooleanCallback for reporting a boolean outcome back.
 */
package unnamed;

public interface OnResultListener {
    void onResult(ConfigInfo configInfo, BooleanCallback booleanCallback);

    public interface BooleanCallback {
        void onChanged(boolean z);
    }
}
