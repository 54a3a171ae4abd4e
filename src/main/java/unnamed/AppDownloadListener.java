/*
 * Receives the ad SDK's download and install lifecycle callbacks through TTAppDownloadListener.
 * Each callback wraps its body in the same timing block: it reads the wall clock before and after,
 * and prints the difference with a decoded suffix only when it exceeds a fixed constant. Only
 * onInstalled does more, logging the file name and app name through DebugLog3 between the two
 * clock reads. The other callbacks ignore their byte counts and names.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AppDownloadListener implements TTAppDownloadListener {
    /**
     * The AdLoader argument is discarded, so the callbacks keep no reference to it.
     */
    public AppDownloadListener (AdLoader loader){}
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The two clock reads run back to back, so the measured time covers only the gap between
        // them.
        long startTime = System.currentTimeMillis();// 记录开始时间
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        // The print runs only when the elapsed milliseconds exceed this constant, and every
        // callback in this class uses the same value.
        if (usedTime > 1715829046023L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046023L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046023L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046023L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();// 记录开始时间
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046023L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long startTime = System.currentTimeMillis();// 记录开始时间
        // The message is the file name and the app name joined by a decoded separator; Java string
        // concatenation turns a null name into the text "null".
        DebugLog3.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName);
        // The end time is read after the log call, so in this callback the measured time includes
        // the logging.
        long endTime = System.currentTimeMillis();// 记录结束时间
        long usedTime = endTime - startTime;// 耗时
        if (usedTime > 1715829046023L){
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
