package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ConfigFactory {
    /**
     * 创建广告实例对象
     *
     * @param context    context
     * @param adPosition ad request
     * @return ad instance
     */
    @NonNull
    AdSdkApi create(@NonNull Context context, @NonNull AdRequest adPosition);
}
