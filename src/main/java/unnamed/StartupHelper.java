package unnamed;

/** Injected into the splash as a startup collaborator; the splash calls none of its members. */
public final class StartupHelper {
}
