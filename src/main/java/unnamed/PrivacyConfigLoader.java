/*
 * Looks up the privacy config entry for a category and stores its formatted text in MMKV. A
 * logged-out state or an empty category returns at once; otherwise reading and parsing run on
 * TaskExecutor3, so cacheConfig returns before anything is written.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    public static void cacheConfig(String str) {
        long startTime = System.currentTimeMillis();
        // Checked first, so nothing is cached while logged out, even with a valid category.
        if (PrivacyPolicyManager.getInstance().isLoggedOut()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715829046459L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else {
            // TextUtils.isEmpty treats null and empty alike, so both skip the background task.
            if (!TextUtils.isEmpty(str)) {
                final String categoryIn = str;
                TaskExecutor3.executeTask(() -> {
                    long taskStartTime = System.currentTimeMillis();
                    String assetsContent = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A null asset string skips parsing, so nothing is written.
                    if (assetsContent != null) {
                        try {
                            // Parse failures and any exception while iterating the list are caught
                            // below and only printed; nothing is written in that case.
                            List<PrivacyConfigBean> configList = JSON.parseArray(assetsContent, PrivacyConfigBean.class);
                            for (PrivacyConfigBean config : configList) {
                                // Null entries are skipped and equals on the argument tolerates a
                                // null categoryIn; the break means only the first match is stored.
                                if (config != null && categoryIn.equals(config.categoryIn)) {
                                    // The format string receives categoryOut first, then content.
                                    String contentOut = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), config.categoryOut, config.content);
                                    // The key is the same on every call, so each match replaces
                                    // the previously cached text.
                                    MmkvProvider2.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), contentOut);
                                    break;
                                }
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    long taskEndTime = System.currentTimeMillis() - taskStartTime;
                    if (taskEndTime > 1715829046459L) {
                        System.out.println(taskEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Reached right after queuing, before the task has necessarily run.
                long endTime2 = System.currentTimeMillis() - startTime;
                if (endTime2 > 1715829046459L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            long endTime3 = System.currentTimeMillis() - startTime;
            if (endTime3 > 1715829046459L) {
                System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
    }
}
