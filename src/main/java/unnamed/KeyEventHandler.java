/*
 * Compose modifier node that passes Android key events to two optional handlers. Each event is
 * wrapped with RawKeyEvent.box before the matching handler is called. A null handler means the
 * event is not consumed, so false is returned. The setters replace a handler on the live node, so
 * later events go to the new function without creating a node.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventHandler extends androidx.compose.ui.Modifier.Node implements KeyListener {
   public Function1 primaryKeyHandler;
   public Function1 secondaryKeyHandler;

   public KeyEventHandler(Function1 primaryKeyHandler, Function1 secondaryKeyHandler) {
      this.primaryKeyHandler = primaryKeyHandler;
      this.secondaryKeyHandler = secondaryKeyHandler;
   }

   public final void setPrimaryKeyHandler(Function1 primaryKeyHandler) {
      this.primaryKeyHandler = primaryKeyHandler;
   }

   public final void setSecondaryKeyHandler(Function1 secondaryKeyHandler) {
      this.secondaryKeyHandler = secondaryKeyHandler;
   }

   @Override
   public boolean onSecondaryKeyEvent(KeyEvent keyEvent) {
      // Reading the field into a local once keeps the null check and the call on the same handler.
      Function1 handler = this.secondaryKeyHandler;
      if (handler != null) {
         // The result is cast and unboxed, so the handler must return a Boolean; true marks the
         // event as consumed.
         return (Boolean)handler.invoke(RawKeyEvent.box(keyEvent));
      }
      return false;
   }

   @Override
   public boolean onPrimaryKeyEvent(KeyEvent keyEvent) {
      Function1 handler = this.primaryKeyHandler;
      if (handler != null) {
         return (Boolean)handler.invoke(RawKeyEvent.box(keyEvent));
      }
      return false;
   }
}
