/*
 * Creates a new DefaultSource around the one dependency given at construction, on each
 * createSource call.
 */
package unnamed;

public final class SourceFactory implements SourceCreator {

    public final SourceDependency dependency;

    public SourceFactory(SourceDependency dependency) {
        this.dependency = dependency;
    }

    @Override
    public Source createSource(SourceArgs args) {
        return new DefaultSource(dependency);
    }
}
