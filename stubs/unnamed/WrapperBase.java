// Stand-in for a library wrapper base; only the members the copied code calls.
package unnamed;

public class WrapperBase {
    public WrapperBase(Object observable, boolean coldSource) {}
    public void process(Object observable) {}
}
