// Stand-in for a library action result base (status code and value); only the members the copied code calls.
package unnamed;

public class StateResult {
    public StateResult(int statusCode, Object value) {}
}
