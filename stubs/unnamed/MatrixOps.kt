// Stand-in for Compose's android.graphics.Matrix.setFrom(Matrix) (AndroidMatrixConversions; its served name is mangled
// for Java): sets the platform matrix from the 4x4 values through the served conversion.
package unnamed

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom

object MatrixOps {
    @JvmStatic
    fun setFromArray(matrix: android.graphics.Matrix, values: FloatArray) = matrix.setFrom(Matrix(values))
}
