package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps value() readable through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface StringValue {
  /** Returns the {@code @StringValue} content. */
  String value();
}
