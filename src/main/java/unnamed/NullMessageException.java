package unnamed;

/**
 * A Throwable whose only state is the message passed to super.
 */
public final class NullMessageException extends Throwable {

    public NullMessageException(String sourceMessage) {
        super(sourceMessage);
    }
}
