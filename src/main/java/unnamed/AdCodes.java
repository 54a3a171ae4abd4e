/*
 * Declares three integer ad codes as shared constants.
 */
package unnamed;

public interface AdCodes {

    int CODE_FIRST = 10103;

    int CODE_SECOND = 10102;

    int CODE_THIRD = 10129;
}
