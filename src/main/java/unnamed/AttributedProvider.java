package unnamed;

/** Provides attributes by delegating to another object. */
public interface AttributedProvider extends AttributeHolder {

  /**
   * Attributes always come from the delegate; nothing is stored here.
   */
  @Override
  default Attributes getAttributes() {
    return getDelegate().getAttributes();
  }

  AttributeSource getDelegate();
}
