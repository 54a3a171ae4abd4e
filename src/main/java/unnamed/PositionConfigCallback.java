/*
 * Receives the result of a position config lookup: an error, or the loaded config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface PositionConfigCallback {
    void onError(int errcode, String errmsg);

    void onSuccess(PositionConfigBean config);
}
