/*
 * Checks the running app's signing certificate against an expected value and posts an identifying
 * report to a server. getSignatureHash reads the first signature of the app's own package, parses
 * it as an X.509 certificate, digests its encoded form with the named MessageDigest algorithm, and
 * bytesToHex turns the digest into colon-separated uppercase hex. verifySignature passes that
 * string through Convert.encode before comparing, while reportAppInfo sends it unencoded with
 * other app fields in a POST whose outcome goes to onReportResponse or onReportError. Every method
 * records its start time and prints only when elapsed time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App签名验证和签名信息上报。
 */
public final class SignatureVerifier {
    /**
     * 字符串常量。
     */
    public interface ReportKeys {
        /**
         * Interface fields are implicitly public static final, so each key is decoded once, when
         * ReportKeys is first initialized.
         */
        String keyTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        String keyCode = StringDecoder.decode(new byte[]{}, new byte[]{});

        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 验证应用签名。
     *
     * @param context      上下文
     * @param expectedHash 期望哈希字符串。
     * @return 验证结果；计算出错时返回 true
     * <p>
     * 工作原理：
     * - 获取应用签名哈希，转换后与期望值对比
     */
    public static boolean verifySignature(Context context, String expectedHash) {
        long startTime = System.currentTimeMillis();
        // Called before the input check, so it runs even when verification returns early.
        StandardDialogManager.markItemRead(2);
        // A null or empty expected value returns false without touching the package manager.
        if (expectedHash == null || expectedHash.length() == 0) {
            DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            // The comparison is against the Convert.encode output, so expectedHash must be in that
            // encoded form rather than the raw colon-separated hex; TextUtils.equals treats two
            // nulls as equal.
            String hashString = Convert.encode(getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
            boolean result = TextUtils.equals(hashString, expectedHash);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * 获取签名哈希。
     *
     * @param context       上下文
     * @param hashAlgorithm 算法名
     * @return 哈希字符串
     * @throws Exception 解析异常
     */
    private static String getSignatureHash(Context context, String hashAlgorithm)
            throws Exception {
        long startTime = System.currentTimeMillis();
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // Only the first signing certificate is read; an empty signatures array throws here, and
        // both public callers catch that exception.
        byte[] certificateBytes = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(certificateBytes);
        CertificateFactory certFactory = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(inputStream);
        MessageDigest messageDigest = MessageDigest.getInstance(hashAlgorithm);
        // The digest covers the certificate's DER bytes from getEncoded, not the raw signature
        // bytes.
        byte[] hashBytes = messageDigest.digest(x509Cert.getEncoded());
        String hashString = bytesToHex(hashBytes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashString;
    }

    /**
     * 字节数组转冒号分隔的大写十六进制字符串。
     *
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        // The capacity covers the hex digits only; the builder grows as needed for the colons.
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends negative bytes: -85 (0xAB) gives "ffffffab", which the len
            // > 2 branch trims to "ab"; a single-digit result such as "5" gets the decoded prefix
            // instead.
            String hexString = Integer.toHexString(bytes[i]);
            int len = hexString.length();
            if (len == 1) {
                hexString = StringDecoder.decode(new byte[]{}, new byte[]{}) + hexString;
            }
            if (len > 2) {
                hexString = hexString.substring(len - 2, len);
            }
            stringBuilder.append(hexString.toUpperCase());
            // A colon goes only between bytes, so {-85, 18} becomes "AB:12" and an empty array
            // gives an empty string.
            if (i < bytes.length - 1) {
                stringBuilder.append(':');
            }
        }
        String result = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 上报应用信息。
     *
     * @param context 上下文
     * <p>
     * 业务逻辑与工作原理：
     * - 检查功能开关
     * - 计算签名哈希并上报
     */
    public static void reportAppInfo(Context context) {
        long startTime = System.currentTimeMillis();
        // With the feature off, the method returns before any package lookup or network work.
        if (!AppBootstrap.isFeatureOn()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // This hash goes into the report exactly as bytesToHex produced it, without the
            // Convert.encode step that verifySignature applies.
            String signatureHash = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jsonObject = new JSONObject();
            // A JSONException only skips the remaining put calls; the request is still sent with
            // whatever fields were added before it.
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getPropertyValue(AppBootstrap.getApplication()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signatureHash);
            } catch (JSONException jsonError) {
                jsonError.printStackTrace();
            }
            // A screen height of zero picks the first decoded base URL, any other value the
            // second; ServerHosts.resolve then gets the same height and the "sign" key and returns
            // the URL that is actually used.
            String serverUrl = ServiceLocator.get(SdkHost.class).getScreenHeight() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            serverUrl = ServerHosts.resolve(ServiceLocator.get(SdkHost.class).getScreenHeight(), "sign", serverUrl);
            String finalUrl = DeviceInfoBuilder.joinWithTimestamp(
                    serverUrl,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // The JSON object goes as the parameters of a POST, and the result is routed to the
            // two callbacks below.
            JsonRequestBuilder.newBuilder(context)
                    .setUrl(finalUrl)
                    .setParams(jsonObject)
                    .setHttpMethod(com.android.volley.Request.Method.POST)
                    .setResponseListener(SignatureVerifier::onReportResponse)
                    .setErrorListener(SignatureVerifier::onReportError)
                    .build()
                    .execute();
        } catch (Exception signatureError) {
            // Suppress exception.
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报请求的成功与失败回调。
    private static void onReportResponse(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // A missing or non-integer code field yields -1 through optInt and falls into the else
        // branch; only a code of exactly 1 is logged through logError.
        int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        if (code == 1) {
            DebugLog3.logError(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            DebugLog3.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The VolleyError is not inspected; every failure produces the same decoded log text.
     */
    private static void onReportError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        DebugLog3.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
