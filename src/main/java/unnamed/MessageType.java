/*
 * Adds seven int type constants to CodeValueHolder and passes each constructor's arguments
 * unchanged to the parent.
 */
package unnamed;

public class MessageType extends CodeValueHolder {

    /**
     * The constants are not in value order: for example, TYPE_1 is 6 while TYPE_6 is 1.
     */
    public final static int TYPE_1 = 6;
    public final static int TYPE_2 = 5;
    public final static int TYPE_3 = 7;
    public final static int TYPE_4 = 2;
    public final static int TYPE_5 = 4;
    public final static int TYPE_6 = 1;
    public final static int TYPE_7 = 3;

    public MessageType(int code) {
        super(code);
    }

    public MessageType() {
        super();
    }

    public MessageType(int images, Object value) {
        super(images, value);
    }
}
