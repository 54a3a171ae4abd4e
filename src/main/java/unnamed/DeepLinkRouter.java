/*
 * Decides whether a content string is a deep-link message and, if so, launches the app's
 * configured start activity. canHandle parses the content as JSON and compares one of its string
 * fields with an expected value. A match returns true whether or not an activity was started, and
 * any other content returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

/** 深链路由器 */
public class DeepLinkRouter extends ChainHandler2 {

    @Override
    public boolean canHandle(Context context, String content) {
        long start1715829046165L = System.currentTimeMillis();
        try {

            // Content that is not a JSON object throws here, and the catch below turns that into a
            // false result.
            JSONObject json = new JSONObject(content);
            // optString yields an empty string when the key is absent, so the isEmpty check
            // rejects messages without the field.
            String type = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 判断深链启动页面是否配置好
                if (AppBootstrap.getAppConfig() != null && AppBootstrap.getAppConfig().getActivityClass() != null) {
                    // 构建启动页面的 intent
                    Intent intent = new Intent(context, AppBootstrap.getAppConfig().getActivityClass());
                    // NEW_TASK is needed because the passed context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // 启动启动页面
                    context.startActivity(intent);
                }
                long end1715829046165L = System.currentTimeMillis();
                // Elapsed milliseconds are printed only when they exceed the fixed threshold.
                if (end1715829046165L - start1715829046165L > 1715829046363L) {
                    System.out.println(end1715829046165L - start1715829046165L + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // True claims the content even when no activity class was configured and nothing
                // was started.
                return true;
            }
        } catch (Exception e) {

        }

        long end1715829046165L = System.currentTimeMillis();
        if (end1715829046165L - start1715829046165L > 1715829046363L) {
            System.out.println(end1715829046165L - start1715829046165L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
