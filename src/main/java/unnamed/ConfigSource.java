package unnamed;

/** Hands out a dependency when it is first needed (the splash's API and account repository). */
public interface ConfigSource {
    Object get();
}
