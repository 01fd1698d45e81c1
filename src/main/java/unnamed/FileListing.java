/*
 * Lists the directory entries whose names match a glob, copying the whole stream into a list
 * before closing it. The default helper substitutes "*" when bit 1 of the mask is set, which lists
 * every entry.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class FileListing extends ExtendedBaseHolder {

    public static final List listMatchingPaths(Path dir, String glob) throws IOException {
        DirectoryStream dirStream = Files.newDirectoryStream(dir, glob);
        List list;
        try {
            DirectoryStream it = dirStream;
            list = CollectionsKt.toList(it);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(dirStream, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(dirStream, null);
        return list;
    }

    public static List listMatchingPaths$default(Path path, String glob, int mask, Object marker) throws IOException {
        if ((mask & 1) != 0) {
            glob = "*";
        }
        return listMatchingPaths(path, glob);
    }
}
