// Stand-in for player buffering, duration and track events; only the members the copied code calls.
package unnamed;

public final class MediaEvents {
    public static class BufferingEvent implements PlayerEvent {}
    public static class DurationEvent implements PlayerEvent { public Object getValue() { return null; } }
    public static class TrackEvent implements PlayerEvent { public Object getValue() { return null; } }
}
