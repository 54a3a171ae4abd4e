/*
 * Groups four string constants, each decoded once by StringDecoder from two byte arrays when its
 * enclosing interface is first initialized.
 */
package unnamed;

public interface StringConstants5 {
    interface ConstantStrings {
        /**
         * Interface fields are implicitly public static final, so each decoded value is computed
         * once and shared, and each nested interface initializes separately.
         */
        String constantValue = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );

        interface DeepConstantStrings {
            String deepValue = StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            );
        }

    }

    interface NestedStrings {
        String nestedValue = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );

        interface DeepNestedStrings {
            String deepNestedValue = StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            );
        }
    }
}
