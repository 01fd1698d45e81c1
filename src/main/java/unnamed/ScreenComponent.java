/*
 * Exposes a repository, analytics and a module builder, with a Builder that takes an AppModule
 * before build().
 */
package unnamed;

public interface ScreenComponent {

    Repository getRepository();

    Analytics getAnalytics();

    ComponentGraph.ModuleComponentBuilder getModuleBuilder();

    public interface Builder {
        Builder setModule(AppModule module);

        ScreenComponent build();
    }
}
