/*
 * Gson adapter that reads and writes java.sql.Time as a 12-hour clock string with an AM/PM marker,
 * picked up through FACTORY. One SimpleDateFormat is shared by reads and writes, so both lock on
 * the adapter while using it.
 */
package unnamed;

import com.nimbusds.jose.shaded.gson.Gson;
import com.nimbusds.jose.shaded.gson.TypeAdapter;
import com.nimbusds.jose.shaded.gson.TypeAdapterFactory;
import com.nimbusds.jose.shaded.gson.reflect.TypeToken;
import com.nimbusds.jose.shaded.gson.stream.JsonReader;
import com.nimbusds.jose.shaded.gson.stream.JsonToken;
import com.nimbusds.jose.shaded.gson.stream.JsonWriter;

import com.nimbusds.jose.shaded.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeTypeAdapter extends TypeAdapter {
  public static final TypeAdapterFactory FACTORY =
      new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken type) {
          // Returning null for every other type lets Gson move on to other factories.
          return type.getRawType() == Time.class ? new SqlTimeTypeAdapter() : null;
        }
      };

  /**
   * Uses the default locale and time zone; 02:30:15 PM parses to 14:30:15 in the default zone on
   * the epoch day.
   */
  public final DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");

  public SqlTimeTypeAdapter() {}

  @Override
  public Time read(JsonReader in) throws IOException {
    // A JSON null is consumed and yields a null Time instead of a parse error.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    synchronized (this) {
      TimeZone originalTimeZone = dateFormat.getTimeZone();
      try {
        Date date = dateFormat.parse(s);
        return new Time(date.getTime());
      } catch (ParseException e) {
        throw new JsonSyntaxException(
            "Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(), e);
      } finally {
        // Restores the zone the format had before parsing, so later reads and writes keep using
        // it.
        dateFormat.setTimeZone(originalTimeZone);
      }
    }
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    // The cast throws ClassCastException for any value that is not a Time.
    writeTime(out, (Time) value);
  }

  public void writeTime(JsonWriter out, Time value) throws IOException {
    // A null Time is written as JSON null.
    if (value == null) {
      out.nullValue();
      return;
    }
    String timeString;
    synchronized (this) {
      timeString = dateFormat.format(value);
    }
    out.value(timeString);
  }
}
