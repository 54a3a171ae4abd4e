/*
 * Holds string constants built by StringDecoder when the interface is first initialised, so each
 * value is decoded once.
 */
package unnamed;

/**
 * 加密存储的字符串常量
 */
public interface EncodedStrings2 {
    /**
     * Interface fields are implicitly public static final; all eight come from the same decode
     * call.
     */
    String encodedString1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedString8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
