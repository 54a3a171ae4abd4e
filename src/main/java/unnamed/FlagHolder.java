/*
 * Wraps a boolean fixed at construction; getFlag returns it and prints the elapsed time only when
 * the read took longer than a fixed threshold.
 */
package unnamed;

public class FlagHolder {
    private final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.flag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829046120L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
