/*
 * Static helpers that size list layouts by device type and orientation from resource values. Other
 * helpers snapshot a ListView's visible rows as bitmaps or bounds, keyed by adapter item, and
 * compare item lists while ignoring order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ListViewUtils {
    public static int getDefaultLayoutSize(Context context) {
        // The values -1 and -2 equal the framework's MATCH_PARENT and WRAP_CONTENT, so phones fill
        // the space and tablets wrap their content.
        return !context.getResources().getBoolean(BoolIds.IS_TABLET) ? -1 : -2;
    }

    public static int getPreferredWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int isPortrait;
        if (metrics.widthPixels < metrics.heightPixels) {
            isPortrait = 1;
        } else {
            isPortrait = 0;
        }

        TypedValue value = new TypedValue();
        context.getResources().getValue(isPortrait != 0 ? DimenIds.PORTRAIT_WIDTH : DimenIds.LANDSCAPE_WIDTH, value, true);
        float width;
        // Types 5 and 6 are TypedValue's dimension and fraction types. Any other type returns -2,
        // the wrap value.
        if (value.type == 5) {
            width = value.getDimension(metrics);
        } else {
            if (value.type != 6) {
                return -2;
            }

            int widthPixels = metrics.widthPixels;
            // Both bases are the screen width, so 80% and 80%p give the same result: 864 on a
            // screen 1080 pixels wide. The int cast truncates.
            width = value.getFraction((float) widthPixels, (float) widthPixels);
        }

        return (int) width;
    }

    public static int getColumnWidth(Context context) {
        return !context.getResources().getBoolean(BoolIds.IS_TABLET) ? -1 : getPreferredWidth(context);
    }

    public static HashMap captureVisibleBitmaps(Context context, ListView listView, ArrayAdapter adapter) {
        HashMap map = new HashMap();
        int firstVisiblePosition = listView.getFirstVisiblePosition();

        // Child i is paired with adapter position firstVisiblePosition plus i. With a first
        // visible position of 10 and three children, items 10, 11 and 12 become keys, and equal
        // items overwrite each other.
        for (int i = 0; i < listView.getChildCount(); ++i) {
            map.put(adapter.getItem(firstVisiblePosition + i), viewToBitmapDrawable(context, listView.getChildAt(i)));
        }

        return map;
    }

    public static HashMap captureVisibleBounds(ListView listView, ArrayAdapter adapter) {
        HashMap map = new HashMap();
        int firstVisiblePosition = listView.getFirstVisiblePosition();

        for (int i = 0; i < listView.getChildCount(); ++i) {
            Object item = adapter.getItem(firstVisiblePosition + i);
            View child = listView.getChildAt(i);
            map.put(item, new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
        }

        return map;
    }

    public static Set differenceReversed(List first, List second) {
        HashSet set = new HashSet(second);
        set.removeAll(first);
        return set;
    }

    public static Set difference(List first, List second) {
        HashSet set = new HashSet(first);
        set.removeAll(second);
        return set;
    }

    public static BitmapDrawable viewToBitmapDrawable(Context context, View view) {
        // Uses the view's current size, so the view must already be laid out. A zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Order and repeats are ignored, so [a, a, b] equals [b, a].
     */
    public static boolean setsEqual(List first, List second) {
        HashSet set = new HashSet(first);
        return set.equals(new HashSet(second));
    }
}
