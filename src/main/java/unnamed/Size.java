/*
 * Immutable width-height pair. divide and scale return new instances and leave this one unchanged.
 */
package unnamed;

public class Size {

    private static final String SEPARATOR = "";

    private static final int BUFFER_SIZE = 9;

    private final int width;

    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Integer division truncates each side, e.g. 5x3 divided by 2 gives 2x1. A divider of zero
     * throws ArithmeticException.
     */
    public Size divide(int divider) {
        return new Size(width / divider, height / divider);
    }

    public int getHeight() {
        return height;
    }

    /**
     * Each product is cast to int, truncating toward zero: 5x3 scaled by 0.5 gives 2x1.
     */
    public Size scale(float scale) {
        return new Size((int)(width * scale), (int)(height * scale));
    }

    @Override
    public String toString() {
        return new StringBuilder(BUFFER_SIZE)
                .append(width)
                .append(SEPARATOR)
                .append(height)
                .toString();
    }

    // Swaps width and height unless the rotation is a multiple of 180 degrees
    public Size(int width, int height, int rotation) {
        // For example, 640x480 at 90, -90 or 270 becomes 480x640, and at 180 stays 640x480.
        if (rotation % 180 == 0) {
            this.width = width;
            this.height = height;
        } else {
            this.width = height;
            this.height = width;
        }
    }
}
