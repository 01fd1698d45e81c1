/*
 * Captures every argument of one snackbar composable call so the call can be replayed on
 * recomposition. invoke receives a Composer and an Integer of changed flags, then calls
 * SnackbarComposables.snackbarRecompose with the stored values followed by those two. All fields
 * are final and set only in the constructor, so every invocation replays the same inputs and only
 * the composer and flags vary.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

public final class ParametrizedLambda implements Function2 {
  public final SnackbarData snackbarData;
  public final Modifier modifier;
  public final boolean actionOnNewLine;
  public final Shape shape;
  public final long backgroundColor;
  public final long contentColor;
  public final long actionColor;
  public final float elevation;
  public final int changed;
  public final int defaults;

  public ParametrizedLambda(
          SnackbarData snackbarData,
          Modifier modifier,
          boolean actionOnNewLine,
          Shape shape,
          long backgroundColor,
          long contentColor,
          long actionColor,
          float elevation,
          int changed,
          int defaults) {
    this.snackbarData = snackbarData;
    this.modifier = modifier;
    this.actionOnNewLine = actionOnNewLine;
    this.shape = shape;
    this.backgroundColor = backgroundColor;
    this.contentColor = contentColor;
    this.actionColor = actionColor;
    this.elevation = elevation;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Both arguments are cast, so composer must be a Composer and changedFlags an Integer, or a
   * ClassCastException is thrown.
   */
  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    // The captured changed and defaults bitmasks pass through unchanged.
    return SnackbarComposables.snackbarRecompose(snackbarData,
            modifier,
            actionOnNewLine,
            shape,
            backgroundColor,
            contentColor,
            actionColor,
            elevation,
            changed,
            defaults,
            (Composer) composer,
            ((Integer) changedFlags));
  }
}
