/*
 * Receives input-method callbacks: batch-edit brackets, an activity check, and cursor,
 * extracted-text and selection updates with old and new bounds.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.ExtractedText;

public interface InputMethodListener {

    void beginBatchEdit();

    void endBatchEdit();

    boolean isActive();

    void updateCursorAnchorInfo(CursorAnchorInfo cursorUpdate);

    void updateExtractedText(int token, ExtractedText text);

    void updateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd);
}
