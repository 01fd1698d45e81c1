package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {
   public static final int poolSize;

   static {
      // Pool size from the system property, or the default when it is unset or not a number.
      Object result;
      try {
         String property = System.getProperty("kotlinx.serialization.json.pool.size");
         result = property != null ? StringsKt.toIntOrNull(property) : null;
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      // Any exception thrown while reading or parsing the property is caught here, so class
      // initialization never fails because of it.
      Integer size = (Integer) (!(result instanceof Result.Failure) ? result : null);
      // An unset or non-numeric property falls back to the default. A parsed value is used
      // unchecked, even zero or negative.
      poolSize = size != null ? size.intValue() : 2097152;
   }

   public static final int getPoolSize() {
      return poolSize;
   }
}
