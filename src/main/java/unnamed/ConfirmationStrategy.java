package unnamed;

/** How ConfirmationFactories confirms; see ConfirmationFactories.createStrategy. */
public interface ConfirmationStrategy {}
