package unnamed

import kotlin.random.Random

abstract class WrappedRandom : Random() {
    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int): Int {
        return BitMasks.keepHighBits(impl.nextInt(), bitCount)
    }

    override fun nextBoolean(): Boolean {
        return impl.nextBoolean()
    }

    override fun nextBytes(array: ByteArray): ByteArray {
        impl.nextBytes(array)
        return array
    }

    override fun nextDouble(): Double {
        return impl.nextDouble()
    }

    override fun nextFloat(): Float {
        return impl.nextFloat()
    }

    override fun nextInt(): Int {
        return impl.nextInt()
    }

    override fun nextInt(until: Int): Int {
        return impl.nextInt(until)
    }

    override fun nextLong(): Long {
        return impl.nextLong()
    }
}
