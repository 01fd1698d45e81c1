/*
 * Lifecycle listener step that turns a DataSourceFactory and an object into a result.
 */
package unnamed;

public interface TaskStep extends LifecycleListener {
    Object step(DataSourceFactory taskContext, Object result);
}
