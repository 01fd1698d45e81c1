// Stand-ins for kotlin's UByte, UShort and UInt value-class members as the copied code calls them from Java
// (constructor-impl and toString-impl, names Java cannot write): the raw value, and its unsigned decimal text.
package unnamed

object UnsignedByte {
    @JvmStatic
    fun toRaw(value: Byte): Byte = value

    @JvmStatic
    fun asString(value: Byte): String = value.toUByte().toString()
}

object UnsignedShort {
    @JvmStatic
    fun toRaw(value: Short): Short = value

    @JvmStatic
    fun asString(value: Short): String = value.toUShort().toString()
}

object UnsignedInt {
    @JvmStatic
    fun toRaw(value: Int): Int = value
}
