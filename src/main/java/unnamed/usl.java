/*
 * An interface that extends the Android Menu interface and adds no members.
 */
package unnamed;

import android.view.Menu;

public abstract interface usl
        extends Menu
{}
