package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Converts a value from one representation to another.
 */
public interface Converter {
  /**
   * Converts {@code value}.
   */
  Object convert(Object value) throws IOException;

  /**
   * Creates {@link Converter} instances based on a type and its annotations.
   */
  abstract class ConverterFactory {
    /**
     * Returns a {@link Converter} for a response body of {@code type}.
     */
    public abstract Converter responseBodyConverter(
        Type type, Annotation[] annotations, retrofit2.Retrofit retrofit);

    /**
     * Returns a {@link Converter} for a request body of {@code type}; this default returns null.
     */
    public Converter requestBodyConverter(
        Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, retrofit2.Retrofit retrofit) {
      // Subclasses override only the directions they support. This base class leaves request-body
      // and string conversion unsupported.
      return null;
    }

    /**
     * Returns a {@link Converter} from {@code type} to a {@link String}; this default returns null.
     */
    public Converter stringConverter(
        Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
      return null;
    }

    /**
     * Extracts the upper bound of the generic parameter at {@code index} from {@code type}.
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
      return TypeUtils.getParameterUpperBound(index, type);
    }

    /**
     * Extracts the raw class type from {@code type}.
     */
    public static Class<?> getRawType(Type type) {
      return TypeUtils.getRawType(type);
    }
  }
}
