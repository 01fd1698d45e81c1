/*
 * Parses a Lottie rounded-corners shape from the fields of a JSON object. It reads nm as the name,
 * r as an animated corner radius and hd as the hidden flag, skips any other key, and returns null
 * instead of a shape when hidden is true.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.io.IOException;

public abstract class ParserUtil {
    /**
     * selectName returns the position in this list, so nm is 0, r is 1 and hd is 2; changing the
     * order breaks the branches below.
     */
    public static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("nm", "r", "hd");

    public static RoundedCorners parseFromReader(JsonReader reader, LottieComposition composition) throws EOFException, IOException {
        // Keys absent from the input leave name and cornerRadius null and hidden false.
        String name = null;
        AnimatableFloatValue cornerRadius = null;
        boolean hidden = false;

        // Loops only over the current object's fields; the caller must have entered the object
        // already and leaves it afterwards.
        while(reader.hasNext()) {
            final int fieldIndex = reader.selectName(FIELD_NAMES);
            if (fieldIndex != 0) {
                if (fieldIndex != 1) {
                    if (fieldIndex != 2) {
                        reader.skipValue();
                    } else {
                        hidden = reader.nextBoolean();
                    }
                } else {
                    cornerRadius = AnimatableValueParser.parseFloat(reader, composition, true);
                }
            } else {
                name = reader.nextString();
            }
        }

        // hidden content is dropped
        return hidden ? null : new RoundedCorners(name, cornerRadius);
    }
}
