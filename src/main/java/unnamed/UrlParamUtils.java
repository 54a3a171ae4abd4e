/*
 * Merges a map of query parameters into a URL string. Keys that already carry a non-empty value
 * are rewritten in place by a regex replacement, and the rest are appended with Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtils {
    // 更新参数
    private static String replaceParamValue(String url,String key, String value){
        long startTime = System.currentTimeMillis();
        // An empty url or key returns the url unchanged.
        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            String re = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            String dst = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
            url = url.replaceAll(re, dst);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String appendParams(String url, Map<String,String> params){
        long startTime = System.currentTimeMillis();
        // Parsed once from the incoming url, so every presence check looks at the original query,
        // not the string being rewritten.
        Uri uri = Uri.parse(url);
        Map<String,String> needUpdate = new HashMap<>();
        for (Map.Entry<String,String> entry:params.entrySet() ) {
            String name = entry.getKey();
            // A key present with an empty value counts as missing, so it is appended as a second
            // occurrence rather than replaced. Example: with url p?a=1 and params a=2, b=3, a
            // takes the replace path and b is appended as b=3.
            if(TextUtils.isEmpty(uri.getQueryParameter(name))){
                needUpdate.put(name, entry.getValue());
            }
            else {
                url = replaceParamValue(url,name,entry.getValue());
            }
        }

        if(needUpdate.size()>0){
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for ( Map.Entry<String,String> entry:needUpdate.entrySet()){
                builder.appendQueryParameter(entry.getKey(),entry.getValue());
            }
            url = builder.toString();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
