package unnamed;

/** Base of the static utility holders (ShortcutUtils). */
public class BaseUtils {
}
