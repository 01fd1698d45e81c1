/*
 * Turns taps and long presses on list items into selection changes through the superclass's
 * tracker. A single tap edits an existing selection, or with no selection either selects through
 * the item's hotspot or activates the item; a tap off any keyed item clears the selection. A long
 * press extends the range, may start a drag on an already selected item, or selects a new item
 * when the predicate allows. Double taps act only on the up event and reuse the single-tap logic.
 */
package unnamed;

import android.view.MotionEvent;

public final class TapGestureListener2 extends MotionHandler {
  public final ItemActivationListener touchHelper;
  public final Runnable onLongPressStart;
  public final ItemLookup itemLookup;
  public final ItemSelection.Predicate selectionHandler;
  public final Runnable onSelectionStart;
  public final DragStartListener dragGuard;
  public final Runnable onSelectionEnd;

  public TapGestureListener2(
      ItemSelection selection,
      KeyProvider viewHelper,
      ItemLookup itemLookup,
      ItemSelection.Predicate selectionHandler,
      Runnable onSelectionStart,
      DragStartListener dragGuard,
      ItemActivationListener touchHelper,
      FocusHandler hoverPress,
      Runnable onSelectionEnd,
      Runnable onLongPressStart) {
    // Each of these six collaborators must be non-null, or checkArgument rejects the construction.
    super(selection, viewHelper, hoverPress);
    Checks.checkArgument(itemLookup != null);
    Checks.checkArgument(selectionHandler != null);
    Checks.checkArgument(onSelectionStart != null);
    Checks.checkArgument(touchHelper != null);
    Checks.checkArgument(dragGuard != null);
    Checks.checkArgument(onSelectionEnd != null);
    this.itemLookup = itemLookup;
    this.selectionHandler = selectionHandler;
    this.onSelectionStart = onSelectionStart;
    this.touchHelper = touchHelper;
    this.dragGuard = dragGuard;
    this.onSelectionEnd = onSelectionEnd;
    this.onLongPressStart = onLongPressStart;
  }

  /**
   * Only the up event of the second tap acts, so a double tap behaves like one more single tap.
   */
  @Override
  public boolean onDoubleTapEvent(MotionEvent event) {
    if (MotionEventChecks.isActionUp(event)) {
      return onSingleTapUp(event);
    }
    return false;
  }

  @Override
  public void onLongPress(MotionEvent event) {
    if (!itemLookup.overlapsItem(event)) {
      return;
    }

    // Without item details for this event there is nothing to handle.
    ItemLookup.Item item = itemLookup.getItem(event);
    if (item == null) {
      return;
    }

    // Fire the callback
    onLongPressStart.run();

    // A range-extending long press ends here, after notifying onSelectionEnd.
    if (shouldExtendSelection(event)) {
      extendSelectionRange(item);
      onSelectionEnd.run();
      return;
    }

    // A long press on an item that is already selected never changes the selection. onSelectionEnd
    // fires only if the drag guard reports that a drag started.
    if (tracker.isSelected(item.getKey())) {
      if (dragGuard.onDragInitiated(event)) {
        onSelectionEnd.run();
      }
      return;
    }

    // If the predicate refuses to select this key, no further callback fires.
    if (selectionHandler.canSetStateForKey(item.getKey(), true)) {
      if (!selectItem(item)) {
        return;
      }

      // onSelectionStart fires only when multi-selection is allowed and a range is active after
      // the item is selected.
      if (selectionHandler.canSelectMultiple()
          && tracker.isRangeActive()) {
        onSelectionStart.run();
      }

      onSelectionEnd.run();
    }
  }

  @Override
  public boolean onSingleTapUp(MotionEvent event) {
    ItemLookup.Item item = itemLookup.getItem(event);
    // A null item, or one without a key, is treated like empty space and clears the selection.
    if (item != null && item.hasKey()) {
      // While a selection exists, every keyed tap is consumed: it extends the range, deselects a
      // selected item or adds an unselected one.
      if (tracker.hasSelection()) {
        if (shouldExtendSelection(event)) {
          extendSelectionRange(item);
        } else if (tracker.isSelected(item.getKey())) {
          tracker.deselect(item.getKey());
        } else {
          selectItem(item);
        }
        return true;
      }

      // With no selection yet, a tap in the item's hotspot starts one, and any other tap activates
      // the item.
      if (item.inSelectionHotspot(event)) {
        return selectItem(item);
      }

      return touchHelper.onItemActivated(item, event);
    }

    // The result is whatever clearSelection reports.
    return tracker.clearSelection();
  }
}
