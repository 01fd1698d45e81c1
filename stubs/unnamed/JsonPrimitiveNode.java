// Stand-in for json-smart's JSONAware (not served): a value that writes itself as JSON text.
package unnamed;

public interface JsonPrimitiveNode {
    String toQuotedString();
}
