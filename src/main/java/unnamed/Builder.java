/*
 * Single-method factory whose build call yields a LoaderFactory.
 */
package unnamed;

public interface Builder {
   LoaderFactory build();
}
