/*
 * Holds fifteen string constants, each built once when the interface is initialized by a call to
 * StringDecoder.decode. Any class that implements the interface can use the names without
 * qualification.
 */
package unnamed;

public interface DecodedStrings {
    /**
     * Interface fields are implicitly public, static and final, so each value is computed once and
     * shared.
     */
    String alpha = StringDecoder.decode(new byte[]{}, new byte[]{});
    String bravo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String charlie = StringDecoder.decode(new byte[]{}, new byte[]{});
    String delta = StringDecoder.decode(new byte[]{}, new byte[]{});
    String echo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String foxtrot = StringDecoder.decode(new byte[]{}, new byte[]{});
    String golf = StringDecoder.decode(new byte[]{}, new byte[]{});
    String hotel = StringDecoder.decode(new byte[]{}, new byte[]{});
    String india = StringDecoder.decode(new byte[]{}, new byte[]{});
    String juliet = StringDecoder.decode(new byte[]{}, new byte[]{});
    String kilo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lima = StringDecoder.decode(new byte[]{}, new byte[]{});
    String mike = StringDecoder.decode(new byte[]{}, new byte[]{});
    String november = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String oscar = StringDecoder.decode(new byte[]{}, new byte[]{});
}
