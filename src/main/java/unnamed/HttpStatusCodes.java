/*
 * Holds two unmodifiable constant sets: seven small integers kept as strings, and four HTTP status
 * codes kept as Integers. Only the second set has an accessor.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class HttpStatusCodes {
   /**
    * Entries are Strings, so contains("4") is true while contains(4) is false.
    */
   public static final Set errorCodeNames = Collections.unmodifiableSet((Set)Stream.of(
      Integer.valueOf(1),
      Integer.valueOf(4),
      Integer.valueOf(8),
      Integer.valueOf(10),
      Integer.valueOf(11),
      Integer.valueOf(14),
      Integer.valueOf(15)
   ).map(Object::toString).collect(Collectors.toSet()));

   /**
    * Entries are Integers, so contains(503) is true but contains("503") is false.
    */
   public static final Set retryableStatusCodes = Collections.unmodifiableSet(new HashSet<>(
      Arrays.asList(
         Integer.valueOf(429),
         Integer.valueOf(502),
         Integer.valueOf(503),
         Integer.valueOf(504)
      )
   ));

   public static Set getRetryableStatusCodes() {
      return retryableStatusCodes;
   }
}
