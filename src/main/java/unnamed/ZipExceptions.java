/*
 * Throws a zip4j ZipException from a method with no throws clause, so throwZipException never
 * returns normally.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

public final class ZipExceptions {
    public static void throwZipException(String str) {
        try {
            throw new ZipException(str);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so no value is ever returned; the throw keyword only
            // tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
