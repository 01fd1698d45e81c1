// Stand-in for DivKit's JsonParserComponent (another name) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

/** The parser registry handed to each DivKit serializer; members are added as callers need them. */
public class ParsingHelper {
}
