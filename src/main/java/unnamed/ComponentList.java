/*
 * Holds its own copy of a list and answers type questions about it: whether any item is an
 * instance of a class, the first item of exactly a class, or all items assignable to one.
 * findFirst, findAll and describe cast each item to Quirk as they visit it, while containsType
 * does not cast.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ComponentList {

    public final List items;

    public ComponentList(List items) {
        super();
        // The list is copied, so later changes to the caller's list do not show up here.
        this.items = new ArrayList(items);
    }

    public boolean containsType(Class type) {
        Iterator iterator = this.items.iterator();
        boolean result;
        do {
            result = false;
            if(!iterator.hasNext()) {
                break;
            }

            // isAssignableFrom also accepts subclasses, so an item whose class extends type counts
            // as present; an empty list returns false.
            if(type.isAssignableFrom(iterator.next().getClass())) {
                result = true;
                break;
            }
        }
        while(true);

        return result;
    }

    /**
     * Every item must be a androidx.camera.core.impl.Quirk, or the cast throws ClassCastException.
     */
    public static String describe(ComponentList componentList) {
        List names = new ArrayList();
        for(Object item : componentList.items) {
            names.add(((androidx.camera.core.impl.Quirk)item).getClass().getSimpleName());
        }

        return android.text.TextUtils.join(" | ", names);
    }

    public androidx.camera.core.impl.Quirk findFirst(Class type) {
        Iterator iterator = this.items.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            // Compares classes with ==, so unlike containsType and findAll a subclass of type does
            // not match; null comes back when nothing matches.
            if(((androidx.camera.core.impl.Quirk)item).getClass() == type) {
                return (androidx.camera.core.impl.Quirk)item;
            }
        }

        return null;
    }

    public List findAll(Class type) {
        // Returns a new list, empty when nothing matches, keeping the items' original order.
        List found = new ArrayList();
        for(Object item : this.items) {
            if(type.isAssignableFrom(((androidx.camera.core.impl.Quirk)item).getClass())) {
                found.add(item);
            }
        }

        return found;
    }
}
