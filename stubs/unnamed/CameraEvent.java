// Stand-in for a camera-flow library's navigation events (library internal; its library is not served): the fixed destinations and a navigate event with a result.
package unnamed;

public abstract class CameraEvent {
    public static final CameraEvent Preview = new Destination("preview");
    public static final CameraEvent Gallery = new Destination("gallery");
    public static final CameraEvent Settings = new Destination("settings");
    public static final CameraEvent Home = new Destination("home");

    private static final class Destination extends CameraEvent {
        public final String route;

        Destination(String route) { this.route = route; }
    }

    public static final class Navigate extends CameraEvent {
        public final int resultCode;
        public final boolean degraded;
        public final Object payload;

        public Navigate(int resultCode, boolean degraded, Object payload) {
            this.resultCode = resultCode;
            this.degraded = degraded;
            this.payload = payload;
        }
    }
}
