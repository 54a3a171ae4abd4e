/*
 * Link in a handler chain that accepts input only when it parses as a JSON object whose decoded
 * field holds a non-empty value equal to a decoded constant. Parse errors are printed and count as
 * no match, so the method returns false instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFieldMatchHandler extends ChainHandler2 {

    @Override
    public boolean canHandle(Context context, String data) {
        long methodStart = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(data);
            String token = jsonObject.optString(StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
            // optString gives an empty string for a missing field, so input without the field
            // fails here and returns false.
            if (!TextUtils.isEmpty(token)) {
                if (token.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    long methodEndTrue = System.currentTimeMillis();
                    if (methodEndTrue - methodStart > 1715829046363L) {
                        System.out.println((methodEndTrue - methodStart)
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long methodEndFalse = System.currentTimeMillis();
        if (methodEndFalse - methodStart > 1715829046363L) {
            System.out.println((methodEndFalse - methodStart)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }
}
