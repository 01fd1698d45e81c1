/*
 * Reader, stream and URL helpers built on Kotlin io functions: copyStream moves all characters
 * from a reader to a writer, and forEachLine feeds each line to a callback and then closes the
 * reader. readText and readLines build on those two. Checked exceptions escape through
 * sneakyThrow, so callers receive them undeclared.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public abstract class IoStreamsKt {
    /**
     * Line collector for readLines; a null line fails the getClass check.
     */
    public static Unit addToList(ArrayList arrayList, String line) {
        line.getClass();
        arrayList.add(line);
        return Unit.INSTANCE;
    }

    /**
     * Reads into one reused buffer until read returns a negative count, and returns the total
     * characters written; it closes neither the reader nor the writer.
     */
    public static final long copyStream(Reader reader, Writer writer, int bufferSize) {
        try {
            reader.getClass();
            writer.getClass();
            char[] buffer = new char[bufferSize];
            int read = reader.read(buffer);
            long charsCopied = 0;
            while (read >= 0) {
                writer.write(buffer, 0, read);
                charsCopied += read;
                read = reader.read(buffer);
            }
            return charsCopied;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final void forEachLine(Reader reader, Function1 function1) {
        reader.getClass();
        function1.getClass();
        // An existing BufferedReader is used as it is; any other reader is wrapped with an
        // 8192-char buffer.
        BufferedReader bufferedReader = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, 8192);
        try {
            Iterator iterator = lines(bufferedReader).iterator();
            while (iterator.hasNext()) {
                function1.invoke(iterator.next());
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            // On failure the reader is closed with the exception passed along, so an error while
            // closing is added as suppressed instead of replacing it, and the original exception
            // propagates.
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(bufferedReader, e);
            }
        }
        // The success path also closes the reader, so callers cannot read from it after
        // forEachLine returns.
        kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
    }

    public static final Sequence lines(BufferedReader bufferedReader) {
        bufferedReader.getClass();
        // constrainOnce makes the line sequence iterable only once; a second iteration throws.
        return kotlin.sequences.SequencesKt.constrainOnce(kotlin.io.TextStreamsKt.lineSequence(bufferedReader));
    }

    /**
     * Opens the URL's stream, reads it to the end, and closes it on both success and failure.
     */
    public static final byte[] readBytes(URL url) {
        try {
            url.getClass();
            InputStream inputStream = url.openStream();
            byte[] bytes;
            try {
                inputStream.getClass();
                bytes = kotlin.io.ByteStreamsKt.readBytes(inputStream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(inputStream, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(inputStream, null);
            return bytes;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Collects lines in reading order; the reader is closed afterwards through forEachLine.
     */
    public static final List readLines(Reader reader) {
        reader.getClass();
        final ArrayList arrayList = new ArrayList();
        forEachLine(reader, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return IoStreamsKt.addToList(arrayList, (String) obj);
            }
        });
        return arrayList;
    }

    /**
     * Uses the default buffer size and, unlike readLines, leaves the reader open.
     */
    public static final String readText(Reader reader) {
        reader.getClass();
        StringWriter stringWriter = new StringWriter();
        copyStream$default(reader, stringWriter, 0, 2, null);
        String string = stringWriter.toString();
        string.getClass();
        return string;
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, bufferSize counts as omitted and becomes
     * 8192.
     */
    public static long copyStream$default(Reader reader, Writer writer, int bufferSize, int mask, Object handler) {
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }
        return copyStream(reader, writer, bufferSize);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
