/*
 * Lottie parser that turns a shape object into ShapeData of cubic segments. The object holds c
 * (closed), v (vertices) and i and o (in and out tangents), and may sit inside an array. Tangents
 * are offsets added to their vertex to form control points. A missing v, i or o goes to
 * Checks.fail.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    /**
     * Indexes 0 to 3 match c, v, i and o, and pick the branches in parse.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

    @Override
    public ShapeData parse(JsonReader reader, float scale) throws EOFException, IOException {
        // Accepts the object bare or wrapped; the closing bracket is consumed only when END_ARRAY
        // follows.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }
        reader.beginObject();
        boolean closed = false;
        List<PointF> pointsList = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        while (reader.hasNext()) {
            int nameIndex = reader.selectName(NAMES);
            if (nameIndex == 0) {
                closed = reader.nextBoolean();
            } else {
                if (nameIndex == 1) {
                    pointsList = JsonPoints.readPoints(reader, scale);
                } else if (nameIndex == 2) {
                    inTangents = JsonPoints.readPoints(reader, scale);
                } else if (nameIndex != 3) {
                    // selectName leaves unknown names unread, so both the name and its value are
                    // skipped here.
                    reader.skipName();
                    reader.skipValue();
                } else {
                    outTangents = JsonPoints.readPoints(reader, scale);
                }
            }
        }
        reader.endObject();
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }
        if (pointsList != null && inTangents != null && outTangents != null) {
            int singleCurveCount = pointsList.size();
            // No vertices gives an open shape at the origin with no segments, ignoring c.
            if (pointsList.isEmpty()) {
                return new ShapeData(new PointF(), false, Collections.EMPTY_LIST);
            }
            PointF initialPoint = pointsList.get(0);
            List<CubicCurveData> vertices = new ArrayList<>(singleCurveCount);
            // Segment i joins vertex i-1 to vertex i: vertex (0,0) with out-tangent (1,0) to
            // (10,0) with in-tangent (-1,0) gives controls (1,0) and (9,0).
            for (int i = 1; i < singleCurveCount; i++) {
                PointF vertex = pointsList.get(i);
                PointF previousVertex = pointsList.get(i - 1);
                PointF previousOutTan = outTangents.get(i - 1);
                PointF thisInTan = inTangents.get(i);
                PointF endControlPoint = MiscUtils.addPoints(previousVertex, previousOutTan);
                PointF startControlPoint = MiscUtils.addPoints(vertex, thisInTan);
                vertices.add(new CubicCurveData(endControlPoint, startControlPoint, vertex));
            }
            // Closing adds a segment from the last vertex back to the first, so n vertices give n
            // segments, not n-1.
            if (closed) {
                PointF vertex2 = pointsList.get(0);
                PointF previousVertex2 = pointsList.get(singleCurveCount - 1);
                PointF previousOutTan2 = outTangents.get(singleCurveCount - 1);
                PointF thisInTan2 = inTangents.get(0);
                PointF endControlPoint2 = MiscUtils.addPoints(previousVertex2, previousOutTan2);
                PointF startControlPoint2 = MiscUtils.addPoints(vertex2, thisInTan2);
                vertices.add(new CubicCurveData(endControlPoint2, startControlPoint2, vertex2));
            }
            return new ShapeData(initialPoint, closed, vertices);
        }
        // Reached when v, i or o is absent.
        Checks.fail("Shape data was missing information.");
        return null;
    }
}
