/*
 * Moves a file to a destination, overwriting any existing file, and reports success as a boolean.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileMover {
   public static final FileMover INSTANCE = new FileMover();

   public final boolean moveFile(File file, File destination) {
      boolean result;
      try {
         Files.move(file.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
         result = true;
      } catch (IOException e) {
         result = false;
      }

      return result;
   }
}
