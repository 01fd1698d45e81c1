// Stand-in for documentfile's DocumentsContractApi19 (library internal, not on the classpath): one column of a
// document's row, read through the ContentResolver.
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

public final class DocumentQueries {
    private DocumentQueries() {
    }

    public static String getName(Context context, Uri uri) {
        return queryString(context, uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    }

    public static boolean isDirectory(Context context, Uri uri) {
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE));
    }

    public static boolean isFile(Context context, Uri uri) {
        String type = queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
        return type != null && !type.isEmpty() && !DocumentsContract.Document.MIME_TYPE_DIR.equals(type);
    }

    public static long lastModified(Context context, Uri uri) {
        return queryLong(context, uri, DocumentsContract.Document.COLUMN_LAST_MODIFIED);
    }

    public static long length(Context context, Uri uri) {
        return queryLong(context, uri, DocumentsContract.Document.COLUMN_SIZE);
    }

    private static String queryString(Context context, Uri uri, String column) {
        try (Cursor c = context.getContentResolver().query(uri, new String[] {column}, null, null, null)) {
            return c != null && c.moveToFirst() && !c.isNull(0) ? c.getString(0) : null;
        } catch (Exception e) {
            // A failed query gives null here without logging anything, whereas documentfile's
            // DocumentsContractApi19 also logs a warning before returning its default.
            return null;
        }
    }

    private static long queryLong(Context context, Uri uri, String column) {
        try (Cursor c = context.getContentResolver().query(uri, new String[] {column}, null, null, null)) {
            return c != null && c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : 0L;
        } catch (Exception e) {
            return 0L;
        }
    }
}
