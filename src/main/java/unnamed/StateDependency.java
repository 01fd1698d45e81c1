package unnamed;

/** Dependency of the payment sheet state PaymentSheetStateFactory creates. */
public interface StateDependency {}
