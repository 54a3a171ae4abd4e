/*
 * Parses a string map into client fields: three keys fill clientId, rawData and packageName
 * directly, and rawData is then split on a separator into pieces whose prefixes select token,
 * signature, version or timestamp. stripPrefix cuts the matched prefix off each piece, and
 * trimEdges optionally removes a leading and a trailing edge string. Fields are set only in the
 * constructor and read through plain getters, so a field whose key or prefix is absent stays null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

/**
 * 客户端信息封装类
 * 从键值Map中解析并保存各字段，其中一个字段会再按分隔符拆分出更多的值。
 */
public class ClientInfo {

    /**
     * Set from a prefixed piece of rawData, not from a map key; stays null if no piece matches.
     */
    private String token;
    /**
     * clientId, packageName and rawData are copied straight from the map values whose keys match.
     */
    private String clientId;
    private String packageName;
    private String rawData;

    /**
     * These three, like token, come from prefixed pieces of rawData.
     */
    private String signature;
    private String version;
    private String timestamp;

    /**
     * 构造函数
     * @param headerMap 待解析的键值Map
     * @param removeQuotes 是否去除拆分出的值首尾的字符
     */
    public ClientInfo(Map<String, String> headerMap, boolean removeQuotes) {
        // A null map leaves every field null and throws nothing.
        if (headerMap == null) {
            return;
        }

        Set<String> keySet = headerMap.keySet();
        // Keys other than the three matched ones are ignored; because map keys are unique, each of
        // these fields is assigned at most once.
        for (String key : keySet) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.clientId = headerMap.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.rawData = headerMap.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.packageName = headerMap.get(key);
            }
        }

        // 动态解码分隔符
        byte[] keyBytes = new byte[1];
        keyBytes[0] = 11;
        // The separator is produced from the one-byte key array; String.split treats it as a
        // regular expression and drops trailing empty pieces.
        String splitStr = StringDecoder.decode(keyBytes, new byte[]{});
        // Without rawData there is nothing to split, so the four prefixed fields stay null.
        if (this.rawData == null) {
            return;
        }
        
        String[] valueArray = this.rawData.split(splitStr);
        
        // Prefixes are tested in order and the first match decides a piece's field; if several
        // pieces share a prefix, the last one overwrites the earlier values, and pieces with no
        // known prefix are skipped.
        for (String item : valueArray) {
            if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The prefix is removed by length, so a piece equal to its prefix yields an empty
                // string, which trimEdges returns unchanged.
                this.token = trimEdges(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), removeQuotes);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.signature = trimEdges(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), removeQuotes);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.version = trimEdges(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), removeQuotes);
            } else if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.timestamp = trimEdges(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), item), removeQuotes);
            }
        }
    }

    /**
     * 移除字符串前缀
     * @param prefix 要移除的前缀
     * @param source 源字符串
     * @return 移除前缀后的字符串
     */
    private String stripPrefix(String prefix, String source) {
        long startTime = System.currentTimeMillis();
        // Keeps everything after the first prefix.length() characters; for example, a 3-character
        // prefix on an 8-character piece leaves the last 5 characters. source must be at least as
        // long as prefix.
        String result = source.substring(prefix.length(), source.length());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046739L) {
            String str6 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + str6);
        }
        return result;
    }

    /**
     * 去除字符串首尾的边缘字符
     * @param source 源字符串
     * @param trimMode 是否执行修剪
     * @return 处理后的字符串
     */
    private String trimEdges(String source, boolean trimMode) {
        long startTime = System.currentTimeMillis();
        String result = source;
        // Nothing is trimmed when trimMode is false or the value is null or empty.
        if (trimMode && !TextUtils.isEmpty(result)) {
            // replaceFirst treats the edge string as a regular expression and removes its first
            // match.
            if (result.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                result = result.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // Only one trailing character is cut, whatever the edge string's length; for example,
            // a 6-character value ending in it becomes its first 5 characters.
            if (result.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                result = result.substring(0, result.length() - 1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046739L) {
            String str7 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + str7);
        }
        return result;
    }

    // Getters

    public String getSignature() {
        long startTime = System.currentTimeMillis();
        // Each getter returns its field as parsed, or null if the constructor never set it.
        String signature = this.signature;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + str2);
        }
        return signature;
    }

    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String version = this.version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + str2);
        }
        return version;
    }

    public String getRawData() {
        long startTime = System.currentTimeMillis();
        String rawData = this.rawData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + str2);
        }
        return rawData;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String token = this.token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + str2);
        }
        return token;
    }

    public String getClientId() {
        long startTime = System.currentTimeMillis();
        String clientId = this.clientId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + str2);
        }
        return clientId;
    }

    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + str2);
        }
        return packageName;
    }

    public String getTimestamp() {
        long startTime = System.currentTimeMillis();
        String timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + str2);
        }
        return timestamp;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Only version, clientId, packageName and rawData appear in the text; token, signature and
        // timestamp are left out, and null fields print as "null".
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rawData
                + StringDecoder.decode(new byte[]{}, new byte[]{});
                
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046739L) {
            String str8 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + str8);
        }
        return result;
    }
}
