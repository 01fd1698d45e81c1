// Stand-in for an RxJava Maybe made from an emitter callback (Maybe.create); only the members the copied code calls.
package unnamed;

public class DisposableResult {
    public static DisposableResult create(java.util.function.Consumer<DisposableRegistry> source) { return new DisposableResult(); }
}
