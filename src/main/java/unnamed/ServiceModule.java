package unnamed;

/** Module behind ModuleServiceFactory. */
public interface ServiceModule {
    ModuleService provideService(ServiceSource source);
}
