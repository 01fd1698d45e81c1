/*
 * Root component exposing ComponentViewModel, built from the Application through Factory.
 */
package unnamed;

import android.app.Application;

public interface ApplicationComponent {
  ComponentViewModel getComponentViewModel();

  interface Factory {
    ApplicationComponent create(Application application);
  }
}
