package unnamed;

/** Arguments of the payment sheet state. */
public final class StateArguments {
    public interface Value {}
}
