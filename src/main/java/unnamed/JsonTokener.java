/*
 * Recursive-descent reader over one string with a single cursor, pos. nextValue skips whitespace
 * and dispatches on the first character to the object, array, string or literal reader, and those
 * call nextValue back for each nested value. End of input shows up as nextClean returning the char
 * 0, which the readers turn into a JSONException carrying the cursor position.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON text into the ordered JSON types: objects become OrderedJsonObject (keys in the
 * text's order), arrays JsonArray; strings, numbers, booleans and JSONObject.NULL as org.json does.
 */
public class JsonTokener {

    private final String in;
    private int pos;

    public JsonTokener(String in) {
        // A leading byte-order mark is dropped so it is not read as part of a literal; null input
        // is kept and reads as end of input.
        this.in = in != null && in.startsWith("\ufeff") ? in.substring(1) : in;
    }

    public Object nextValue() throws JSONException {
        char c = nextClean();
        switch (c) {
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '"':
            case '\'':
                return readString(c);
            case 0:
                throw error("End of input");
            default:
                // Steps back so readLiteral sees the literal's first character.
                pos--;
                return readLiteral();
        }
    }

    private char nextClean() {
        while (in != null && pos < in.length()) {
            char c = in.charAt(pos++);
            if (!Character.isWhitespace(c)) {
                return c;
            }
        }
        return 0;
    }

    private OrderedJsonObject readObject() throws JSONException {
        OrderedJsonObject result = new OrderedJsonObject();
        char c = nextClean();
        if (c == '}') {
            return result;
        }
        if (c == 0) {
            throw error("Unterminated object");
        }
        pos--;
        while (true) {
            // Keys go through nextValue, so unquoted keys are read as literals and converted with
            // String.valueOf; e.g. {a:1} stores key "a", and {1:x} stores key "1" with the string
            // value "x".
            Object name = nextValue();
            if (nextClean() != ':') {
                throw error("Expected ':' after " + name);
            }
            result.put(String.valueOf(name), nextValue());
            c = nextClean();
            if (c == '}') {
                return result;
            }
            // A semicolon is accepted as a separator like a comma. A trailing separator fails,
            // because the next nextValue reads the closing brace as an empty literal.
            if (c != ',' && c != ';') {
                throw error("Unterminated object");
            }
        }
    }

    private JsonArray readArray() throws JSONException {
        JsonArray result = new JsonArray();
        char c = nextClean();
        if (c == ']') {
            return result;
        }
        if (c == 0) {
            throw error("Unterminated array");
        }
        pos--;
        while (true) {
            result.put(nextValue());
            c = nextClean();
            if (c == ']') {
                return result;
            }
            if (c != ',' && c != ';') {
                throw error("Unterminated array");
            }
        }
    }

    private String readString(char quote) throws JSONException {
        StringBuilder sb = new StringBuilder();
        while (pos < in.length()) {
            char c = in.charAt(pos++);
            if (c == quote) {
                return sb.toString();
            }
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            // A backslash as the last character falls through to the unterminated-string error.
            if (pos >= in.length()) {
                break;
            }
            char e = in.charAt(pos++);
            switch (e) {
                case 'u':
                    if (pos + 4 > in.length()) {
                        throw error("Unterminated escape");
                    }
                    sb.append((char) Integer.parseInt(in.substring(pos, pos + 4), 16));
                    pos += 4;
                    break;
                case 't': sb.append('\t'); break;
                case 'b': sb.append('\b'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 'f': sb.append('\f'); break;
                // Any other escaped character stands for itself, which covers escaped quotes,
                // backslashes and slashes.
                default: sb.append(e);
            }
        }
        throw error("Unterminated string");
    }

    private Object readLiteral() throws JSONException {
        int start = pos;
        // The literal ends at the first delimiter or whitespace character, or at end of input.
        while (pos < in.length() && ",:]}/\\\"[{;=# \t\r\n".indexOf(in.charAt(pos)) < 0) {
            pos++;
        }
        String literal = in.substring(start, pos);
        if (literal.isEmpty()) {
            throw error("Expected literal value");
        }
        if ("null".equalsIgnoreCase(literal)) {
            return JSONObject.NULL;
        }
        if ("true".equalsIgnoreCase(literal) || "false".equalsIgnoreCase(literal)) {
            return Boolean.valueOf(literal);
        }
        try {
            if (literal.indexOf('.') < 0 && literal.indexOf('e') < 0 && literal.indexOf('E') < 0) {
                long value = Long.parseLong(literal);
                // Integral text becomes an Integer when it fits in 32 bits, else a Long: 42 gives
                // Integer, 3000000000 gives Long. Text with a dot or an exponent becomes a Double
                // instead.
                return value == (int) value ? (Object) (int) value : (Object) value;
            }
            return Double.valueOf(literal);
        } catch (NumberFormatException e) {
            // Unparsable text, such as an unquoted word, is returned as the string itself rather
            // than failing.
            return literal;
        }
    }

    private JSONException error(String message) {
        return new JSONException(message + " at character " + pos);
    }
}
