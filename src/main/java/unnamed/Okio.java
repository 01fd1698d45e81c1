/*
 * Thin static wrappers that pass each call unchanged to the matching okio.Okio function for files,
 * streams, sockets, buffering and a discarding sink, so the rest of the program calls this class
 * instead of Okio directly.
 */
package unnamed;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Sink;
import okio.Source;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class Okio {

    public static final Sink fileSink(File file) throws FileNotFoundException {
        return okio.Okio.sink(file);
    }

    public static final Sink blackholeSink() {
        return okio.Okio.blackhole();
    }

    public static final BufferedSink bufferedSink(Sink sink) {
        return okio.Okio.buffer(sink);
    }

    public static final BufferedSource bufferedSource(Source source) {
        return okio.Okio.buffer(source);
    }

    /**
     * z is passed as okio's append flag: true appends to the file, false truncates it.
     */
    public static final Sink appendingFileSink(File file, boolean z) throws FileNotFoundException {
        return okio.Okio.sink(file, z);
    }

    public static final Sink streamSink(OutputStream outputStream) {
        return okio.Okio.sink(outputStream);
    }

    // Variant with a default-argument mask.
    public static Sink fileSinkWithDefaults(File file, boolean z, int i, Object obj) throws FileNotFoundException {
        return okio.Okio.sink(file, (i & 1) != 0 ? false : z);
    }

    public static final Sink socketSink(Socket socket) throws IOException {
        return okio.Okio.sink(socket);
    }

    /**
     * Throws FileNotFoundException when the file cannot be opened for reading.
     */
    public static final Source fileSource(File file) throws FileNotFoundException {
        return okio.Okio.source(file);
    }

    public static final Source streamSource(InputStream inputStream) {
        return okio.Okio.source(inputStream);
    }
}
