package unnamed;

import android.graphics.RectF;

/**
 * Listener called with the new RectF each time the rect changes.
 */
public interface RectChangeListener {

  /**
   * Sends out the new rect.
   *
   * @param rect the new rect.
   */
  void onRectChanged(RectF rect);
}
