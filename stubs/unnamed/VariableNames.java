// Stand-in for DivKit's DivSize variable names model (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

public final class VariableNames {
    public final String heightVariableName;
    public final String widthVariableName;

    public VariableNames(String heightVariableName, String widthVariableName) {
        this.heightVariableName = heightVariableName;
        this.widthVariableName = widthVariableName;
    }
}
