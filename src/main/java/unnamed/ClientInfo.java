package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

/**
 * 客户端信息封装类
 * 从键值Map中解析并保存各字段，其中一个字段会再按分隔符拆分出更多的值。
 */
public class ClientInfo {

    private String token;
    private String clientId;
    private String packageName;
    private String rawData;

    private String signature;
    private String version;
    private String timestamp;

    /**
     * 构造函数
     * @param headerMap 待解析的键值Map
     * @param removeQuotes 是否去除拆分出的值首尾的字符
     */
    public ClientInfo(Map<String, String> headerMap, boolean removeQuotes) {
        if (headerMap == null) {
            return;
        }

        Set<String> keySet = headerMap.keySet();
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
        String splitStr = StringDecoder.decode(keyBytes, new byte[]{});
        
        String[] valueArray = this.rawData.split(splitStr);
        
        for (String item : valueArray) {
            if (item.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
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
        long l1 = System.currentTimeMillis();
        String result = source.substring(prefix.length(), source.length());
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046739L) {
            String str6 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str6);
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
        long l1 = System.currentTimeMillis();
        String result = source;
        if (trimMode && !TextUtils.isEmpty(result)) {
            if (result.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                result = result.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (result.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                result = result.substring(0, result.length() - 1);
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046739L) {
            String str7 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str7);
        }
        return result;
    }

    // Getters

    public String getSignature() {
        long l1 = System.currentTimeMillis();
        String str = this.signature;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return str;
    }

    public String getVersion() {
        long l1 = System.currentTimeMillis();
        String str = this.version;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return str;
    }

    public String getRawData() {
        long l1 = System.currentTimeMillis();
        String str = this.rawData;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return str;
    }

    public String getToken() {
        long l1 = System.currentTimeMillis();
        String str = this.token;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return str;
    }

    public String getClientId() {
        long l1 = System.currentTimeMillis();
        String str = this.clientId;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return str;
    }

    public String getPackageName() {
        long l1 = System.currentTimeMillis();
        String str = this.packageName;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return str;
    }

    public String getTimestamp() {
        long l1 = System.currentTimeMillis();
        String str = this.timestamp;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046739L) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str2);
        }
        return str;
    }

    @Override
    public String toString() {
        long l1 = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rawData
                + StringDecoder.decode(new byte[]{}, new byte[]{});
                
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1715829046739L) {
            String str8 = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l2 + str8);
        }
        return result;
    }
}
