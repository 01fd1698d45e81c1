package unnamed;

/** Screen state handed to the user-requests layout as its binding variable; the layout reads nothing from it yet. */
public class StateHelper {
}
