/*
 * Contract for an ad-loading helper: loadAd takes an AdLoader and a MessageCallback for text
 * messages, and getStatusCode reports a status.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderListener2 {
    interface MessageCallback {
        void onMessage(String message);
    }
    void setMessageCallback(MessageCallback messageCallback);

    int getStatusCode();

    void loadAd(AdLoader adLoader, MessageCallback messageCallback);
}
