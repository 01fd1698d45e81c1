/*
 * Declares a single getter that supplies a SourceValue on each call.
 */
package unnamed;

public interface Source {
    SourceValue get();
}
