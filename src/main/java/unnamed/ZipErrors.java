/*
 * Throws a ZipException whose message is the given text followed by the parameter's string form.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

public final class ZipErrors {
    public static void throwZipException(final String message, final Object errorParams) throws ZipException {
        // StringBuilder.append(Object) writes "null" for a null parameter; the method never
        // returns normally.
        final String message2 = new StringBuilder(message).append(errorParams).toString();
        throw new ZipException(message2);
    }
}
