// Stand-in for a library holder of a lambda and an extra value; only the members the copied code calls.
package unnamed;

public class LambdaHolder {
    public LambdaHolder(Object function, Object extra) {}
}
