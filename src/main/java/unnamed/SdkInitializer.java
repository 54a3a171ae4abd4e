package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface SdkInitializer {

    /**
     * init sdk
     * @param context context used for initialization
     * @param callback callback for the initialization result
     */
    void init(@NonNull Context context, @NonNull InitCallback callback);
}
