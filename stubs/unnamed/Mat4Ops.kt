// Stand-in for Compose's androidx.compose.ui.graphics.Matrix value-class operations as the copied code calls them
// from Java (their served names are mangled: constructor-impl, reset-impl, translate-impl, box-impl): the 4x4 values
// array, made, reset, translated and boxed through the served Matrix.
package unnamed

import androidx.compose.ui.graphics.Matrix

object Mat4Ops {
    // The Kotlin default-argument bridge of the constructor: a new identity matrix's values.
    @JvmStatic
    fun `create$default`(values: FloatArray?, mask: Int, marker: Any?): FloatArray = values ?: Matrix().values

    @JvmStatic
    fun setIdentity(values: FloatArray) = Matrix(values).reset()

    @JvmStatic
    fun translate(values: FloatArray, x: Float, y: Float, z: Float) = Matrix(values).translate(x, y, z)

    // The boxed Matrix over the same values.
    @JvmStatic
    fun toMatrixValues(values: FloatArray): Any = Matrix(values)
}
