/*
 * Static Android context helpers. The two drawable lookups log the id and return null instead of
 * failing, and one helper walks a ContextWrapper chain to the nearest lifecycle. A vector-drawable
 * loader checks that the XML has a root tag before inflating it with the context's theme, and a
 * last helper checks a permission.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ContextUtils {
    /**
     * A missing drawable is logged with its id and yields null; nothing is thrown.
     */
    public static final Drawable getDrawableOrThrow(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            return drawable;
        }
        Logger7.error("Invalid resource ID: %d", drawableId);
        return null;
    }

    public static final Drawable getThemedDrawable(Resources resources, int drawableId, Resources.Theme theme) {
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, theme);
        if (drawable != null) {
            return drawable;
        }
        Logger7.error("Invalid resource ID: %d", drawableId);
        return null;
    }

    /**
     * Checks the starting context first, then unwraps base contexts one level at a time until one
     * implements LifecycleOwner. A context that is neither an owner nor a wrapper ends the search
     * with null.
     */
    public static final Lifecycle findLifecycle(Context context) {
        Context base = context;
        while (!(base instanceof LifecycleOwner)) {
            if (!(base instanceof ContextWrapper)) {
                return null;
            }
            base = ((ContextWrapper) base).getBaseContext();
        }
        return ((LifecycleOwner) base).getLifecycle();
    }

    public static final Drawable loadVectorDrawable(Context context, Resources resources, int drawableId) throws IOException, XmlPullParserException {
        XmlResourceParser parser = resources.getXml(drawableId);
        try {
            int type;
            while (true) {
                type = parser.next();
                // Event 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT, so this skips prolog
                // events and stops at the root element or at the end of input.
                if (type == 2 || type == 1) {
                    break;
                }
            }
            if (type == 2) {
                return getThemedDrawable(resources, drawableId, context.getTheme());
            }
            // Reached only when the document ended before any element appeared.
            throw new XmlPullParserException("No start tag found.");
        } finally {
            // Runs on every path, including the successful return and both exception types.
            parser.close();
        }
    }

    public static final boolean hasPermission(Context context, String permission) {
        int check = ContextCompat.checkSelfPermission(context, permission);
        // 0 is PackageManager.PERMISSION_GRANTED, so a denied permission (-1) gives false.
        return check == 0;
    }
}
