/*
 * Holds an ad display style code in a TimedHolder; three style values are defined.
 */
package unnamed;

public class AdStyle extends TimedHolder {

    public static final int STYLE_LARGE = 1, STYLE_SMALL = 2, STYLE_GROUP = 3;

    public AdStyle(int style) {
        super(style);
    }
}
