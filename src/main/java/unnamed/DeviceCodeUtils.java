/*
 * Derives small check numbers from hex-like strings and rebuilds matching strings from them.
 * lastCharCode maps the last character to 1..8, and computeCheckDigit turns the last three
 * characters into a 12-bit value split into buckets of 41. buildCode joins these two numbers with
 * a decoded separator, and generateCode reverses that pair into a string that yields the same two
 * numbers. matchesDeviceCode applies the last-character rule to the device OAID and looks for the
 * result in a separator-delimited list.
 */
package unnamed;

import android.text.TextUtils;

public class DeviceCodeUtils {
    public static final int INVALID_VALUE = -1;

    /**
     * 检查设备校验位是否在拆分后的列表中
     */
    public static boolean matchesDeviceCode(String timeCode) {
        if (TextUtils.isEmpty(timeCode)) {
            return false;
        }
        // With no OAID this becomes "-1", which only matches a list entry that is literally -1.
        String deviceCode = String.valueOf(deviceCheckDigit());
        try {
            String[] split = timeCode.split(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            // An exception during split is swallowed and the method answers false.
            for (String checkCode : split) {
                if (deviceCode.equals(checkCode)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Letters from 'a' upward become 10, 11 and so on; any lower character keeps its raw char
     * code, so 'c' gives 1 + 12 % 8 = 5 and '7' (code 55) gives 1 + 7 = 8.
     */
    public static int hexDigitMod8(char c) {
        int digit = c;
        if (digit >= 'a') {
            digit = digit - 'a' + 10;
        }

        try {
            // The result is always in 1..8 for these inputs, keeping it distinct from
            // INVALID_VALUE and from the 777 used for empty codes.
            return 1 + digit % 8;
        } catch (Exception e) {
            return 1;
        }
    }

    public static int computeCheckDigit(String deviceCode) {
        try {
            if (!TextUtils.isEmpty(deviceCode) && deviceCode.length() >= 3) {
                char firstC = deviceCode.charAt(deviceCode.length() - 3);
                char secondC = deviceCode.charAt(deviceCode.length() - 2);
                char thirdC = deviceCode.charAt(deviceCode.length() - 1);
                // Example: a string ending in "1ec" gives 1*256 + 14*16 + 12 = 492, then 492 / 41
                // + 1 = 13; the full range 0..4095 maps to 1..100.
                int value = hexDigitValue(firstC) * 16 * 16 + hexDigitValue(secondC) * 16 + hexDigitValue(thirdC);
                return  value / 41 + 1;
            } else {
                // 返回错误情况下的默认值
                return 1;
            }
        } catch (Exception e) {
            // 处理异常情况
            return 1;
        }
    }

    public static int hexDigitValue(char c) {
        int digit = c;
        if (digit >= 'a') {
            digit = digit - 'a' + 10;
        }
        try {
            // For '0'..'9' the raw codes 48..57 reduce to 0..9 under % 16, and lowercase 'a'..'f'
            // give 10..15.
            return digit % 16;
        } catch (Exception e) {
            return 1;
        }
    }

    public static String generateCode(String code) {
        String returnCode = "";
        try {
            // Expects the first part to be a lastCharCode value and the second a bucket number, as
            // produced by buildCode.
            String[] split = code.split(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
            int lastCharCode = Integer.parseInt(split[0]);
            int second = Integer.parseInt(split[1]);
            // Bucket 13 covers 492..532; 492 is "1ec", whose last char 'c' gives 5, so input 5 and
            // 13 returns the current millis followed by "1ec", which lastCharCode and
            // computeCheckDigit map back to 5 and 13.
            int startIndex = (second - 1) * 41;
            int endIndex = startIndex + 41 - 1;

            for (int i = startIndex; i <= endIndex; i++) {
                String hex = Integer.toHexString(i);
                if (hexDigitMod8(hex.charAt(hex.length() - 1)) == lastCharCode) {
                    long timeStamp = System.currentTimeMillis();
                    // Small indices give hex strings shorter than three characters, so trailing
                    // millis digits then take part in computeCheckDigit.
                    returnCode = timeStamp + hex;
                    break;
                }
            }
        } catch (Exception e) {
            // 处理异常情况
            returnCode = "";
        }
        return returnCode;
    }


    public static int lastCharCode(String code) {
        if (TextUtils.isEmpty(code) || code.length() < 1) {
            // 777 lies outside 1..8, so an empty code can never match a real last-character value.
            return 777;
        }

        char lastChar = code.charAt(code.length() - 1);
        return hexDigitMod8(lastChar);
    }

    public static String buildCode(String code) {
        // An empty or null code builds 777 and 1 around the separator.
        return lastCharCode(code) + StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + computeCheckDigit(code);
    }

    public static int deviceCheckDigit() {
        // 取不到标识时返回 -1
        String oaid = DeviceInfoHelper.getOaidCompat(AppUtils2.getApplication());
        if (TextUtils.isEmpty(oaid) || oaid.length() < 1) {
            return INVALID_VALUE;
        }
        char lastChar = oaid.charAt(oaid.length() - 1);
        return hexDigitMod8(lastChar);
    }

}
