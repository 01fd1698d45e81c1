/*
 * Builds a hash and a readable description of a serial descriptor from its name, type parameters
 * and elements.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

public object SerialDescriptorUtils {
    @Suppress("NOTHING_TO_INLINE")
    private inline fun describeElement(descriptor: SerialDescriptor, index: Int): CharSequence {
        return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
    }

    @JvmStatic
    internal fun computeHash(descriptor: SerialDescriptor, typeParams: Array<out SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        val elementDescriptors = descriptor.elementDescriptors
        // Element serial names and kinds are folded into separate hashes, each starting at 1, so a
        // descriptor with no elements contributes 1 for both.
        val namesHash = elementDescriptors.fold(1) { acc: Int, desc -> 31 * acc + (desc.serialName?.hashCode() ?: 0) }
        var kindsHash = 1
        elementDescriptors.forEach { el ->
            kindsHash = 31 * kindsHash + (el.kind?.hashCode() ?: 0)
        }
        result = 31 * result + namesHash
        result = 31 * result + kindsHash
        return result
    }

    @JvmStatic
    fun describeDescriptor(descriptor: SerialDescriptor): String =
            (0..<descriptor.elementsCount).joinToString(", ", "${descriptor.serialName}(", ")") { describeElement(descriptor, it) }
}
