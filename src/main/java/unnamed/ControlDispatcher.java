package unnamed;

/** Injected into BaseActivity; nothing there calls it. */
public class ControlDispatcher {
}
