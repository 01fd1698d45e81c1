// Stand-in for Glide's Headers; only the members the copied code calls.
package unnamed;

public interface RequestHeaders {
    RequestHeaders DEFAULT = java.util.Collections::emptyMap;
    java.util.Map getHeaders();
}
