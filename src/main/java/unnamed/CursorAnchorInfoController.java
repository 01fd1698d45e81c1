/*
 * Builds CursorAnchorInfo from the latest text field state and pushes it to the input method
 * through InputMethodListener. setTextState stores the state and sends an update when a dirty
 * request is pending or immediate updates are on. updateFlags chooses which bounds to include and
 * can request a send. reset clears the state so nothing is sent until setTextState runs again. All
 * three hold lock. dispatchUpdate takes no lock itself, so it relies on being called from inside
 * one of them. The builder, float array and Matrix are reused for every send.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.inputmethod.CursorAnchorInfo;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.CursorAnchorInfoBuilder_androidKt;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CursorAnchorInfoController {
    public final Function1 callback;
    public final InputMethodListener inputMethodManager;
    public final Object lock = new Object();

    public final CursorAnchorInfo.Builder anchorInfoBuilder = new CursorAnchorInfo.Builder();
    /**
     * Scratch transform array, overwritten on each dispatch, so it must only be touched under
     * lock.
     */
    public final float[] transformValues = Mat4Ops.create$default(null, 1, null);
    public final Matrix matrix = new Matrix();

    public boolean includeCharBounds;
    public boolean includeEditorBounds;
    public boolean includeLineBounds;
    public boolean includeInsertionMarker;

    public boolean dirty;
    public boolean immediateUpdate;

    public TextFieldValue inputState;
    public OffsetMapping offsetMapping;
    public TextLayoutResult textLayout;
    public Rect startRect;
    public Rect cursorRect;

    public CursorAnchorInfoController(Function1 callback, InputMethodListener inputMethodManager) {
        this.callback = callback;
        this.inputMethodManager = inputMethodManager;
    }

    /**
     * Clears only the text state; the include flags, dirty and immediateUpdate survive.
     */
    public final void reset() {
        synchronized (this.lock) {
            this.inputState = null;
            this.offsetMapping = null;
            this.textLayout = null;
            this.startRect = null;
            this.cursorRect = null;
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Passing dirty as false leaves an earlier pending request in place; only a successful
     * dispatch clears it.
     */
    public final void updateFlags(boolean dirty, boolean immediateUpdate, boolean includeCharBounds, boolean includeEditorBounds, boolean includeLineBounds, boolean includeInsertionMarker) {
        synchronized (this.lock) {
            this.includeCharBounds = includeCharBounds;
            this.includeEditorBounds = includeEditorBounds;
            this.includeLineBounds = includeLineBounds;
            this.includeInsertionMarker = includeInsertionMarker;

            if (dirty) {
                this.dirty = true;

                // Only inputState is checked here; dispatchUpdate checks the rest and the input
                // method's active state.
                if (this.inputState != null) {
                    dispatchUpdate();
                }
            }
            this.immediateUpdate = immediateUpdate;
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Does nothing unless the input method is active and all five state fields are set. dirty then
     * stays true, so the next setTextState retries.
     */
    public final void dispatchUpdate() {
        if (this.inputMethodManager.isActive() && this.inputState != null && this.offsetMapping != null && this.textLayout != null && this.startRect != null && this.cursorRect != null) {
            // Starts from identity before handing the values to the callback, so no earlier
            // transform leaks into this one.
            Mat4Ops.setIdentity(this.transformValues);

            this.callback.invoke(Mat4Ops.toMatrixValues(this.transformValues));

            // Make the transform relative to the cursor rect's origin
            Mat4Ops.translate(this.transformValues, -this.cursorRect.getLeft(), -this.cursorRect.getTop(), 0.0F);

            // Copies the adjusted float array into the reused android Matrix that the builder
            // reads.
            MatrixOps.setFromArray(this.matrix, this.transformValues);
            this.inputMethodManager.updateCursorAnchorInfo(
                    CursorAnchorInfoBuilder_androidKt.build(
                            this.anchorInfoBuilder,
                            this.inputState,
                            this.offsetMapping,
                            this.textLayout,
                            this.matrix,
                            this.startRect,
                            this.cursorRect,
                            this.includeCharBounds,
                            this.includeEditorBounds,
                            this.includeLineBounds,
                            this.includeInsertionMarker
                    )
            );
            // Cleared only after a send, so a request made while state was missing is still
            // honoured later.
            this.dirty = false;
        }
    }

    public final void setTextState(TextFieldValue inputState, OffsetMapping offsetMapping, TextLayoutResult textLayout, Rect startRect, Rect cursorRect) {
        synchronized (this.lock) {
            this.inputState = inputState;
            this.offsetMapping = offsetMapping;
            this.textLayout = textLayout;
            this.startRect = startRect;
            this.cursorRect = cursorRect;

            // With immediateUpdate on, every call sends. Otherwise only the first call after a
            // dirty request sends, because the send clears dirty.
            if (this.dirty || this.immediateUpdate) {
                dispatchUpdate();
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
