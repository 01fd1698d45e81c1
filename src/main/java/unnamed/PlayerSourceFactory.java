package unnamed;

public interface PlayerSourceFactory {
    StateHolder createSource(boolean list, ComposerHandle $composer, int $changed);

    StateHolder createSourceForFallback(boolean list, ComposerHandle $composer, int $changed);
}
