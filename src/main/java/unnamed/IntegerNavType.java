/*
 * Argument type named "integer" that parses decimal or "0x"-prefixed hexadecimal strings. It
 * stores values in a Bundle through BundleWriter and reads them back through BundleAccessor.
 */
package unnamed;

import android.os.Bundle;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class IntegerNavType extends o4f {
  public IntegerNavType() {
    super(false);
  }

  @Override
  public String b() {
    return "integer";
  }

  @Override
  public Integer f(String value) {
    // "0x1F" drops the prefix and parses "1F" in base 16 to give 31, while "42" parses as decimal.
    // The prefix check is case-sensitive, so "0X1F" goes to the decimal parse and throws
    // NumberFormatException.
    return Integer.valueOf(StringsKt.startsWith(value, "0x", false)
        ? Integer.parseInt(value.substring(2), CharsKt.checkRadix(16))
        : Integer.parseInt(value)
    );
  }

  @Override
  public void h(Bundle bundle, String key, Object value) {
    // The value must be a Number, or the cast throws.
    putInt(bundle, key, ((Number) value).intValue());
  }

  @Override
  public Integer a(Bundle bundle, String key) {
    return BundleAccessor.getInteger(BundleAccessor.wrap(bundle), key);
  }

  public void putInt(Bundle bundle, String key, int value) {
    BundleWriter.putInteger(BundleWriter.wrap(bundle), key, value);
  }
}
