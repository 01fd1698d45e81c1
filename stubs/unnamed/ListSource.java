// Stand-in for a library flow source over a list; only the members the copied code calls.
package unnamed;

public class ListSource implements FlowSource {
    public ListSource(java.util.List items) {}
}
