package unnamed;

/** A click with no arguments. */
public interface ClickListener {
    void onClick();
}
