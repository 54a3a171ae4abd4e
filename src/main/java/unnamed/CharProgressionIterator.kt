/*
 * Walks char codes from first toward last by step, upward for a positive step and downward
 * otherwise, with hasNext settled at construction from the order of the bounds.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Char`.
 */
internal class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement: Int = last.code
    private var hasNext: Boolean = if (step > 0) first.compareTo(last) <= 0 else first.compareTo(last) >= 0
    private var next: Int = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Reaching last's code ends iteration, e.g. 'a'..'e' with step 2 yields a, c, e.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
