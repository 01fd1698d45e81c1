/*
 * Callback that receives a new width and height as int values.
 */
package unnamed;

public interface SizeChangeListener {
    void onSizeChanged(int width, int height);
}
