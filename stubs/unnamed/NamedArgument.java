// Stand-in for navigation's NamedNavArgument (not served): an argument's name and its definition.
// Only what the copied code calls.
package unnamed;

public final class NamedArgument {
    private final String name;
    private final Object argument;

    public NamedArgument(String name, Object argument) {
        this.name = name;
        this.argument = argument;
    }

    public String getName() {
        return name;
    }

    public Object getArgument() {
        return argument;
    }
}
