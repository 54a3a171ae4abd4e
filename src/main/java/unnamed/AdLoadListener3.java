/*
 * Listener for load results: success passes a position id, and failure passes the request config.
 */
package unnamed;

public interface AdLoadListener3 {

    /**
     * 加载成功。
     */
    void onSuccess(String posId);

    /**
     * 加载失败。
     */
    void onFailure(AdConfig2 request);
}
