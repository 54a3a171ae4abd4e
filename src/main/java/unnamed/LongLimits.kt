package unnamed

import kotlin.SinceKotlin

public object LongLimits {

    /**
     * A constant holding the smallest value an instance of `Long` can have.
     */
    const val MIN_VALUE: Long = -0x7fffffffffffffff - 1

    /**
     * A constant holding the largest value an instance of `Long` can have.
     */
    const val MAX_VALUE: Long = 0x7fffffffffffffff

    /**
     * The number of bits used to represent a `Long` value in two's complement binary form.
     */
    @SinceKotlin("1.3")
    const val SIZE_BITS = 64

    /**
     * The number of bytes used to represent an instance of `Long`.
     */
    @SinceKotlin("1.3")
    const val SIZE_BYTES = 8

}
