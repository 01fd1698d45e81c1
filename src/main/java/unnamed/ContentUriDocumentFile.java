/*
 * DocumentFile over a single content Uri that queries name, type, timestamp and size through
 * DocumentQueries on each call, caches nothing, and throws UnsupportedOperationException for
 * creating or listing children.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public class ContentUriDocumentFile extends DocumentFile {
   public Context context;
   public Uri uri;

   public ContentUriDocumentFile(DocumentFile parent, Context context, Uri uri) {
      super(parent);
      this.context = context;
      this.uri = uri;
   }

   @Override
   public DocumentFile createFile(String type, String name) {
      throw new UnsupportedOperationException();
   }

   @Override
   public String getName() {
      // Each of these getters runs a fresh DocumentQueries lookup with the stored context and uri,
      // so repeated calls can see different results if the document changes.
      return DocumentQueries.getName(this.context, this.uri);
   }

   @Override
   public Uri getUri() {
      return this.uri;
   }

   @Override
   public boolean isDirectory() {
      return DocumentQueries.isDirectory(this.context, this.uri);
   }

   @Override
   public boolean isFile() {
      return DocumentQueries.isFile(this.context, this.uri);
   }

   @Override
   public long lastModified() {
      return DocumentQueries.lastModified(this.context, this.uri);
   }

   @Override
   public long length() {
      return DocumentQueries.length(this.context, this.uri);
   }

   /**
    * Listing children is rejected the same way as createFile.
    */
   @Override
   public DocumentFile[] listFiles() {
      throw new UnsupportedOperationException();
   }
}
