/*
 * Lookup contract for named entries: list names, get a numbered version, find a reader, or fetch
 * one as a Kotlin suspend call.
 */
package unnamed;

import java.util.Set;

import kotlin.coroutines.Continuation;

public interface EntryStore {
    public Set listNames(String name);

    public EntryVersion lookupVersion(String name, int version);

    public CharacteristicsReader findEntry(String name);

    public Object fetchEntry(String name, Continuation continuation);
}
