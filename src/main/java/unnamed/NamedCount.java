package unnamed;

import android.os.Bundle;

/** Represents a given number of occurrences of a named item. */
public final class NamedCount implements BundleConvertible {

  /**
   * Keys come from fixed indexes. Changing an index changes the stored key, so bundles written
   * earlier no longer read back.
   */
  public static final String FIELD_NAME = MediaUtils.intToKey(0);
  public static final String FIELD_AMOUNT = MediaUtils.intToKey(1);

  /** The item name. */
  public final String name;

  /** The number of occurrences. */
  public final int amount;

  /** Creates an instance with the given {@code name} and {@code amount}. */
  public NamedCount(String name, int amount) {
    this.name = name;
    this.amount = amount;
  }

  /** Restores a {@code NamedCount} from a {@link Bundle}. */
  public static NamedCount fromBundle(Bundle bundle) {
    // A missing name fails the null check, while a missing amount reads as 0 from Bundle.getInt.
    return new NamedCount((String) NullChecks.checkNotNull(bundle.getString(FIELD_NAME)), bundle.getInt(FIELD_AMOUNT));
  }

  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString(FIELD_NAME, name);
    bundle.putInt(FIELD_AMOUNT, amount);
    return bundle;
  }
}
