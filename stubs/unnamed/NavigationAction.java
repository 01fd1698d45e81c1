// Stand-in for the action an event message may carry (library internal); no member is called.
package unnamed;

public interface NavigationAction {
    // The back action the copied navigation effects match on.
    NavigationAction Back = new NavigationAction() {};
}
