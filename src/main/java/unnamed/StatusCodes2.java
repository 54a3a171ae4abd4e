/*
 * Integer status codes, implicitly public static final as interface fields.
 */
package unnamed;

public interface StatusCodes2 {
    int code7 = 7;

    int code10 = 10;

    int code6 = 6;

    int code10030 = 10030;

    int code5 = 5;

    int code10029 = 10029;
}
