package unnamed

/**
 * An iterator over a sequence of values of type `Short`; [next] delegates to [nextShort].
 */
abstract class ShortIteratorBase : Iterator<Short>, KotlinIterator {
    final override fun next(): Short = nextShort()

    abstract fun nextShort(): Short
}
