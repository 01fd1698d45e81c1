package unnamed;

/** An element of a payment form. */
public interface FormElement {}
