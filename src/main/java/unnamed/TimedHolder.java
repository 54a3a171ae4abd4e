/*
 * Mutable pair of an int code and a generic payload. Both fields are public and also reached
 * through getters and setters, which wrap each access in the same elapsed-time check used
 * elsewhere. The no-argument constructor leaves code 0 and payload null.
 */
package unnamed;

public class TimedHolder<T> {
    /**
     * Public, so callers can read or write the fields directly; the accessors add only the timing
     * check.
     */
    public int code;
    public T payload;

    public TimedHolder() {}

    public int getCode() {
        long start = System.currentTimeMillis();
        try {
            return code;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            // The print in finally runs only when the elapsed milliseconds exceed this constant;
            // otherwise the getter is a plain field read.
            if (elapsed > 1715829046678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setCode(int value) {
        long start = System.currentTimeMillis();
        try {
            code = value;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public T getPayload() {
        long start = System.currentTimeMillis();
        try {
            return payload;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setPayload(T value) {
        long start = System.currentTimeMillis();
        try {
            payload = value;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046678L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public TimedHolder(int code) {
        // Chains to the two-argument constructor, so payload starts as null.
        this(code, null);
    }

    public TimedHolder(int code, T obj) {
        this.code = code;
        this.payload = obj;
    }
}
