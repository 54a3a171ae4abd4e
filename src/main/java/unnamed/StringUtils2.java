/*
 * transform returns whatever Base64Utils.decodeText yields for the given text and does no other
 * processing.
 */
package unnamed;

public class StringUtils2 {


    public static String transform(String text) {
        long startTime = System.currentTimeMillis();
        String trans = Base64Utils.decodeText(text);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715829045937L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return trans;
    }
}
