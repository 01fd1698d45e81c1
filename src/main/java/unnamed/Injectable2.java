package unnamed;

/** Marks the hand-kept members-injectors (static setters per injected field) of type T. */
public interface Injectable2<T> {
}
