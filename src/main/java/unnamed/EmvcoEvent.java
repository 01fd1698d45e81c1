package unnamed;

/** An EMVCo 3DS event EmvcoLogger logs: its code and message. */
public interface EmvcoEvent {
    int getCode();

    String getMessage();
}
