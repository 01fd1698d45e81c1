package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static entry points that pass every call straight to JvmSinkSource or CoreSinkSource.
 */
public abstract class Okio {

    public static final Sink fileSink(File file) throws FileNotFoundException {
        return JvmSinkSource.fileSink(file);
    }

    /**
     * Returns a sink that discards everything written to it.
     */
    public static final Sink blackholeSink() {
        return CoreSinkSource.blackholeSink();
    }

    public static final BufferedSink bufferedSink(Sink sink) {
        return CoreSinkSource.bufferedSink(sink);
    }

    public static final BufferedSource bufferedSource(Source source) {
        return CoreSinkSource.bufferedSource(source);
    }

    /**
     * The boolean is passed unchanged to JvmSinkSource.appendingFileSink.
     */
    public static final Sink appendingFileSink(File file, boolean z) {
        return JvmSinkSource.appendingFileSink(file, z);
    }

    public static final Sink streamSink(OutputStream outputStream) {
        return JvmSinkSource.streamSink(outputStream);
    }

    // Variant with a default-argument mask.
    public static Sink fileSinkWithDefaults(File file, boolean z, int i, Object obj) {
        return JvmSinkSource.fileSinkWithDefaults(file, z, i, obj);
    }

    /**
     * Unlike the other factories here, this one can throw IOException.
     */
    public static final SocketSink socketSink(Socket socket) throws IOException {
        return JvmSinkSource.socketSink(socket);
    }

    public static final Source fileSource(File file) {
        return JvmSinkSource.fileSource(file);
    }

    public static final Source streamSource(InputStream inputStream) {
        return JvmSinkSource.streamSource(inputStream);
    }
}
