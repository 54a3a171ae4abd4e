package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * apk下载状态监听
 */
public interface ApkStateListener {
    /**
     * 开始下载
     *
     * @param apkType apk类型
     */
    void onApkStart(GdtApkType.Type apkType);

    /**
     * apk完成
     *
     * @param apkType apk类型
     */
    void onApkFinish(GdtApkType.Type apkType);
}
