package unnamed;

/** The owner PaymentAnalytics reports for. */
public interface PaymentOwner {}
