/*
 * Holds a root string constant and a nested group of string keys, each obtained from
 * StringDecoder.decode with two byte arrays while the interface is initialized.
 */
package unnamed;

public interface Constants2 {
    String stringKeyRoot0 = StringDecoder.decode(new byte[]{},
          new byte[]{});

    /**
     * Keys is its own interface, so its fields are decoded when Keys is first initialized, not
     * together with the outer constant.
     */
    interface Keys {
        String stringKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey0 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey3 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey4 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey5 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey6 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey7 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
