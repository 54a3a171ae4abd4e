/*
 * Holds a string constant and an int constant, both computed from decoded text when Values is
 * initialized.
 */
package unnamed;

public interface AppConstants6 {

    interface Values {
        String STRING_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The "0" prefix keeps parseInt from failing on empty text. Non-numeric text would throw
         * NumberFormatException during class initialization.
         */
        int INT_VALUE = Integer.parseInt("0" + StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
