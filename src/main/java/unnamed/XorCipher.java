/*
 * XORs bytes with a repeating key; because XOR undoes itself, decryptString on encrypt's output
 * with the same key gives back the original UTF-8 text. isValid accepts any text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class XorCipher implements Cipher2 {

    /**
     * 加密
     */
    @Override
    public byte[] encrypt(String message, byte[] inputKey) {
        // 创建缓存
        byte[] buf = message.getBytes(StandardCharsets.UTF_8);
        // 循环加密
        int dataLength = buf.length;
        int keyLength = inputKey.length;
        int keyIndex = 0;
        // The key wraps around: with a 3-byte key and 5 data bytes, key indexes run 0,1,2,0,1. An
        // empty key with non-empty data throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < dataLength; i++) {
            // 密钥已到终点
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            buf[i] = (byte) (buf[i] ^ inputKey[keyIndex]);
            keyIndex++;
        }
        return buf;
    }

    /**
     * 解密方法
     */
    @Override
    public String decryptString(byte[] data, byte[] key) {
        // 加密解密同一个方法
        byte[] decodeData = encrypt0(data, key);
        return new String(decodeData, StandardCharsets.UTF_8);
    }

    @Override
    public boolean isValid(String text) {
        return true;
    }

    /**
     * XORs the caller's array in place and returns that same array, so decryptString overwrites
     * its input.
     */
    private static byte[] encrypt0(byte[] data, byte[] inputKey) {
        // 数据长度
        int dataLength = data.length;
        // 密钥长度
        int keyLength = inputKey.length;
        // 密钥字节索引
        int keyIndex = 0;
        // The keyLength check makes an empty key return the data unchanged instead of throwing.
        for (int i = 0; i < dataLength && keyLength > 0; i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ inputKey[keyIndex]);
            keyIndex++;
        }
        return data;
    }
}
