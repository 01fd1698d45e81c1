/*
 * Maps Passthrough, LinkPaymentMethod and LinkCardBrand to the parameter strings passthrough,
 * payment_method_mode and link_card_brand.
 */
package unnamed;

public abstract class LinkModeParamMapper {
  public static final String toParamValue(LinkMode linkMode) {
    switch (linkMode) {
      case Passthrough: return "passthrough";
      case LinkPaymentMethod: return "payment_method_mode";
      case LinkCardBrand: return "link_card_brand";
      default:
        ErrorReporter.noWhenBranchMatched();
        return null;
    }
  }
}
