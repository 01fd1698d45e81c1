package unnamed;

import java.io.EOFException;

public abstract class ParserUtil {
    public static final JsonTokenReader.Options FIELD_NAMES = JsonTokenReader.Options.of("nm", "r", "hd");

    public static ShapeContent2 parseFromReader(JsonTokenReader reader, Layer layer) throws EOFException, JsonParseException {
        // Keys absent from the input leave name and stops null and hidden false.
        String name = null;
        StopsValue stops = null;
        boolean hidden = false;

        while(reader.hasNext()) {
            // The index follows FIELD_NAMES: 0 is nm, 1 is r, 2 is hd. Any other key is skipped.
            final int col = reader.selectName(FIELD_NAMES);
            if (col != 0) {
                if (col != 1) {
                    if (col != 2) {
                        reader.skipValue();
                    } else {
                        hidden = reader.nextBoolean();
                    }
                } else {
                    stops = ValueParser.parseStops(reader, layer, true);
                }
            } else {
                name = reader.nextString();
            }
        }

        // hidden content is dropped
        return hidden ? null : new ShapeContent2(name, stops);
    }
}
