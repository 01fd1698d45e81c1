// Stand-in for Compose foundation's PlatformMagnifier (its size getter takes a value class, so Java can't implement it): wraps the platform Magnifier it shows.
package unnamed;

public class MagnifierInstance {
    public final android.widget.Magnifier magnifier;

    public MagnifierInstance(android.widget.Magnifier magnifier) { this.magnifier = magnifier; }

    public void updateContent() { magnifier.update(); }

    public void dismiss() { magnifier.dismiss(); }
}
