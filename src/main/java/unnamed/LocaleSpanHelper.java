/*
 * Turns an iterable of LocaleInfo items into an Android LocaleList, keeping each item's getLocale
 * result in iteration order. One method wraps the list in a LocaleSpan for styled text and the
 * other applies it directly to a text view; both use the same mapping.
 */
package unnamed;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class LocaleSpanHelper {
    public static final LocaleSpanHelper instance = new LocaleSpanHelper();

    public final Object createLocaleSpan(LocaleInfoIterable items) {
        // collectionSizeOrDefault presizes to the item count when items is a Collection, else to
        // 10. Each element is cast to LocaleInfo, so any other type throws ClassCastException.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            arrayList.add(((LocaleInfo) item).getLocale());
        }
        Object[] toTypedArray = arrayList.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf((Object[]) toTypedArray, toTypedArray.length)));
    }

    public final void applyTextLocales(TextViewTarget textView, LocaleInfoIterable items) {
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            arrayList.add(((LocaleInfo) item).getLocale());
        }
        Object[] toTypedArray = arrayList.toArray(new Locale[0]);
        textView.setTextLocales(new LocaleList((Locale[]) Arrays.copyOf((Object[]) toTypedArray, toTypedArray.length)));
    }
}
