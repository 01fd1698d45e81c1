/*
 * Checks, reads and writes values by SlotName within a ScriptScope.
 */
package unnamed;

public interface SlotStore {
    boolean contains(SlotName nameIndex, ScriptScope scope);

    Object resolve(SlotName nameIndex, ScriptScope scope);

    void update(SlotName nameIndex, ScriptScope scope, Object value);
}
