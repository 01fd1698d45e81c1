/*
 * Immutable result of one load: the request, an integer code, metadata and a Throwable, exposed as
 * public final fields and as getters.
 */
package unnamed;

public final class LoadResult {
    public final HttpRequest source;
    public final int code;
    public final Metadata data;
    public final Throwable error;

    public LoadResult(HttpRequest source, int code, Metadata data, Throwable error) {
        this.source = source;
        this.code = code;
        this.data = data;
        this.error = error;
    }
    public final HttpRequest getSource() {
        return this.source;
    }
    public final int getCode() {
        return this.code;
    }
    public final Metadata getData() {
        return this.data;
    }
    public final Throwable getError() {
        return this.error;
    }
}
