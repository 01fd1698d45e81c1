// Stand-in for Compose foundation's PlatformMagnifier (foundation is not on the class path): wraps the platform Magnifier it shows.
package unnamed;

public class MagnifierInstance {
    public final android.widget.Magnifier magnifier;

    public MagnifierInstance(android.widget.Magnifier magnifier) { this.magnifier = magnifier; }

    public void updateContent() { magnifier.update(); }

    public void dismiss() { magnifier.dismiss(); }
}
