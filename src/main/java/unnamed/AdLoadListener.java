/*
 * Callback that reports either that an AdLoader finished loading or that loading failed.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener {

    void onLoaded(AdLoader adLoader);

    void onFailed();
}
