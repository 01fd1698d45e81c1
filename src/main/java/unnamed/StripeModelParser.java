/*
 * Contract for turning a JSON object into a StripeModel, with a shared companion helper for
 * reading string arrays.
 */
package unnamed;

import com.stripe.android.core.model.StripeModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface StripeModelParser {
    /**
     * Static handle to the single Companion instance.
     */
    public static final Companion COMPANION = Companion.INSTANCE;

    StripeModel parse(JSONObject json) throws JSONException;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        /**
         * A null array gives an empty list. Otherwise each index from 0 to length minus 1 is read
         * with getString in order, and any JSONException from it propagates.
         */
        public final List<String> parseStringList(JSONArray array) throws JSONException {
            if (array == null) {
                return CollectionsKt.emptyList();
            }
            Iterable indices = kotlin.ranges.RangesKt.until(0, array.length());
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                list.add(array.getString(((IntIterator) iterator).nextInt()));
            }
            return (List) list;
        }
    }
}
