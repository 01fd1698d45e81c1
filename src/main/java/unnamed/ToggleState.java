package unnamed;

/**
 * {@link Toggleable} implementation that is backed by a simple boolean value.
 */
public final class ToggleState implements Toggleable {
  /**
   * Starts enabled. Writes are neither synchronized nor volatile.
   */
  public boolean enabled = true;

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public void setEnabled(boolean value) {
    enabled = value;
  }
}
