package unnamed;

/** The service ServiceModule provides. */
public interface ModuleService {}
