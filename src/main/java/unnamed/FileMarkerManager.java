/*
 * Maintains marker files for a marker key in a primary and a backup directory under the given
 * cache root. Every operation is a no-op while MarkerFeature is disabled.
 */
package unnamed;

import java.io.File;

public final class FileMarkerManager {
   public final CacheRoot paths;

   public FileMarkerManager(CacheRoot paths) {
      this.paths = paths;
   }

   public final File getPrimaryFile(MarkerKey marker) {
      return MarkerFiles.resolve(marker, this.paths.getPrimaryDir());
   }

   public final File getBackupFile(MarkerKey marker) {
      return MarkerFiles.resolve(marker, this.paths.getBackupDir());
   }

   /**
    * Creates only the backup file; the primary file is left untouched.
    */
   public final void createFiles(MarkerKey marker) {
      try {
         if (MarkerFeature.INSTANCE.isEnabled()) {
            this.getBackupFile(marker).createNewFile();
         }
      } catch (Throwable t) {
         // An IOException from createNewFile is rethrown unchecked, so callers see it without a
         // throws clause.
         throw sneakyThrow(t);
      }
   }

   public final void deleteFiles(MarkerKey marker) {
      if (MarkerFeature.INSTANCE.isEnabled()) {
         // The boolean results of both deletes are ignored, so an absent file is not an error.
         this.getPrimaryFile(marker).delete();
         this.getBackupFile(marker).delete();
      }
   }

   /**
    * Order matters: the backup is removed first, then the primary is created, leaving only the
    * primary marker in place.
    */
   public final void resetFiles(MarkerKey marker) {
      try {
         if (MarkerFeature.INSTANCE.isEnabled()) {
            this.getBackupFile(marker).delete();
            this.getPrimaryFile(marker).createNewFile();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
