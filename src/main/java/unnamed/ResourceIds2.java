/*
 * Two layout resource IDs, a main one and an alternative one, held in non-final statics that can
 * be reassigned at runtime.
 */
package unnamed;

import com.seldetia.R;

public abstract class ResourceIds2 {

	public static int layoutMain = R.layout.tv_activity_main;

	public static int layoutAlt = R.layout.tv_activity_main_alt;
}
