package unnamed

private fun Byte.byteBitCount(): Int {
    val v = toInt() and 0xFF
    return Integer.bitCount(v)
}
private fun Byte.lowestOneBitByte(): Byte {
    val value = this.toInt()

    val result = Integer.lowestOneBit(value)

    return result.toByte()
}
fun Byte.rotateRightByte(rot: Int): Byte {
    val a = this.toInt()
    val shift = rot and 7

    val rotated = (a shl (8 - shift)) or ((a and 0xFF) ushr shift)

    return rotated.toByte()
}
fun Byte.rotateLeftByte(rot: Int): Byte {
    val a = this.toInt()
    val shift = rot and 7

    val rotated = (a shl shift) or ((a and 0xFF) ushr (8 - shift))

    return rotated.toByte()
}
private fun Byte.byteLeadingZeros(): Int {
    val value = this.toInt() and 0xFF
    val result = Integer.numberOfLeadingZeros(value) - 24
    return result
}
private fun Byte.trailingZerosByte(): Int {
    val value = this.toInt()

    val result = Integer.numberOfTrailingZeros(value or 0x100)

    return result
}
private fun Byte.highestOneBitByte(): Byte {
    val value = this.toInt() and 0xFF

    val result = Integer.highestOneBit(value)

    return result.toByte()
}
private fun Short.lowestOneBitShort(): Short {
    val value = this.toInt()

    val result = Integer.lowestOneBit(value)

    return result.toShort()
}
private fun Short.highestOneBitShort(): Short {
    val value = this.toInt() and 0xFFFF

    val result = Integer.highestOneBit(value)

    return result.toShort()
}
private fun Short.shortBitCount(): Int {
    val v = toInt() and 0xFFFF
    return Integer.bitCount(v)
}
fun Short.rotateLeftShort(rot: Int): Short {
    val a = this.toInt()

    val shift = rot and 15

    val rotated = (a shl shift) or ((a and 0xFFFF) ushr (16 - shift))

    return rotated.toShort()
}
fun Short.rotateRightShort(rot: Int): Short {
    val a = this.toInt()

    val shift = rot and 15

    val rotated = (a shl (16 - shift)) or ((a and 0xFFFF) ushr shift)

    return rotated.toShort()
}
private fun Short.shortLeadingZeros(): Int {
    val value = this.toInt() and 0xFFFF
    val result = Integer.numberOfLeadingZeros(value) - 16
    return result
}
private fun Short.shortTrailingZeros(): Int {
    val value = this.toInt()
    val result = Integer.numberOfTrailingZeros(value or 0x10000)
    return result
}
