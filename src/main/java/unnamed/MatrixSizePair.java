/*
 * Pairs a Matrix with a Size in final fields so the two travel as one value.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Size;

public final class MatrixSizePair {

    public final Matrix matrix;
    public final Size size;

    public MatrixSizePair(Matrix matrix, Size size) {
        this.matrix = matrix;
        this.size = size;
    }
}
