package unnamed;

/** What a view binding does when a required view is missing from its layout. */
public final class ViewBindingErrors {
    private ViewBindingErrors() {}

    public static void missingRequiredView(String message) {
        throw new NullPointerException(message);
    }
}
