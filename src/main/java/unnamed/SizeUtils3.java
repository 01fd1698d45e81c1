/*
 * Returns a Size's pixel count as width times height in int arithmetic.
 */
package unnamed;

import android.util.Size;

public abstract class SizeUtils3 {
    public static final int area(Size size) {
        return size.getWidth() * size.getHeight();
    }

}
