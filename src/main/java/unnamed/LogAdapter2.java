package unnamed;

/** Argument checks of the logger set (Logger, HandlerLogger, LogPrinter, DefaultEventLogger). */
public final class LogAdapter2 {

    private LogAdapter2() {
    }

    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    public static <T> T wrap(T object) {
        return checkNotNull(object);
    }

    public static void record(String message) {
        checkNotNull(message);
    }
}
