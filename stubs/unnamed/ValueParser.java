// Stand-in for Lottie's ValueParser (com.airbnb.lottie.parser.ValueParser, package-private in the served Lottie 6.6.7):
// a parser of one value from the JSON reader at a scale. Only what the copied code implements.
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
