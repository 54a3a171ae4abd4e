/*
 * Pretty-prints JSON text in a single left-to-right character pass without parsing it. format
 * tracks whether it is inside a quoted string and how deep the nesting is, and appendIndent writes
 * one tab per level after each line break that format inserts. Null, empty or failing input yields
 * an empty string instead of an exception. getStringOrNull is a separate lookup helper that turns
 * a missing or JSON-null key into a Java null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintStream;

public class JsonFormatter {
    public static String format(String str) {
        long currentTimeMillis = System.currentTimeMillis();

        // Null and "" both fall through to the final return of "", so callers cannot tell them
        // apart from a failure caught below.
        if (str != null) {
            try {
                if (!"".equals(str)) {
                    StringBuilder sb = new StringBuilder();
                    int length = str.length();
                    int indent = 0;
                    char previous = 0;
                    boolean inQuotes = false;
                    // Worked trace: {"a":1,"b":[2]} becomes {, newline, tab, "a":1, comma,
                    // newline, tab, "b":[, newline, two tabs, 2, newline, tab, ], newline, }.
                    for (int i2 = 0; i2 < length; i2++) {
                        char charAt = str.charAt(i2);
                        if (charAt == '\"') {
                            // A quote directly after a backslash counts as escaped and leaves the
                            // in-string state unchanged; only the single preceding character is
                            // checked.
                            if (previous != '\\') {
                                inQuotes = !inQuotes;
                            }
                            sb.append(charAt);
                        } else if (charAt == ',') {
                            sb.append(charAt);
                            // Commas inside strings are copied as they are, so string content is
                            // never split across lines.
                            if (previous != '\\' && !inQuotes) {
                                sb.append('\n');
                                appendIndent(sb, indent);
                            }
                        } else if (charAt == '[' || charAt == '{') {
                            sb.append(charAt);
                            // Brackets inside strings are copied without raising the depth, so
                            // indentation follows structure only.
                            if (!inQuotes) {
                                sb.append('\n');
                                indent++;
                                appendIndent(sb, indent);
                            }
                        } else if (charAt == ']' || charAt == '}') {
                            // The line break and the lowered depth come before the closer itself,
                            // so the closer lines up with the line that opened its block.
                            if (!inQuotes) {
                                sb.append('\n');
                                indent--;
                                appendIndent(sb, indent);
                            }
                            sb.append(charAt);
                        } else {
                            sb.append(charAt);
                        }
                        // previous holds the raw input character, not anything appended, so
                        // inserted newlines and tabs never affect the escape check.
                        previous = charAt;
                    }

                    String result = sb.toString();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715829046708L) {
                        PrintStream printStream = System.out;
                        printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            } catch (Exception unused) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715829046708L) {
                    PrintStream printStream = System.out;
                    printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046708L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Appends i tabs; a depth of zero or below, as after an unbalanced closer, appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int i) {
        long currentTimeMillis = System.currentTimeMillis();

        for (int i2 = 0; i2 < i; i2++) {
            try {
                sb.append('\t');
            } catch (Exception unused) {
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046708L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getStringOrNull(JSONObject jsonObject, String str) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();

        // A missing key and an explicit JSON null both map to null, so callers need only one null
        // check.
        if (!jsonObject.has(str) || jsonObject.isNull(str)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046708L) {
                PrintStream printStream = System.out;
                printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Any JSONException from getString for this present, non-null key propagates to the
        // caller.
        String string = jsonObject.getString(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046708L) {
            PrintStream printStream = System.out;
            printStream.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }
}
