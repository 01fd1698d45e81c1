package unnamed;

/** Holds a method that does nothing. */
 abstract public class NoOp {

    /** Does nothing. */
    public static void run() {}
}
