/*
 * Supplies json-smart value writers: static writers for self-rendering objects, iterables, maps,
 * enums and plain toString values, plus a per-instance registry. The constructor fills
 * serializers, keyed by exact class, with writers for strings, boxed numbers, booleans, dates and
 * primitive arrays. It fills serializerEntries, matched by supertype, in a fixed order. Container
 * writers pass each element back through JSONValue.writeJSONString, and the JSONStyle argument
 * decides separators, key quoting and skipping of null values. writeField is shared by mapWriter
 * and writes one key and value.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minidev.json.JSONAware;
import net.minidev.json.JSONAwareEx;
import net.minidev.json.JSONStreamAware;
import net.minidev.json.JSONStreamAwareEx;
import net.minidev.json.JSONStyle;
import net.minidev.json.JSONValue;
import net.minidev.json.reader.ArrayWriter;
import net.minidev.json.reader.BeansWriter;
import net.minidev.json.reader.BeansWriterASM;
import net.minidev.json.reader.JsonWriterI;

public class JsonSerializers {
    /**
     * Registered for Renderable and casts to Renderable, so any object routed here must be a
     * Renderable. It ignores the render context, so no formatting options apply.
     */
    public static JsonWriterI rawWriter = new JsonWriterI() {
        @Override
        public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
            // The cast throws ClassCastException for any object that is not a JSONStreamAware.
            // renderContext is not forwarded, so the object alone decides its formatting.
            JSONStreamAware printer = (JSONStreamAware) object;
            printer.writeJSONString(output);
        }
    };

    // ValueWriter for Printer objects that write themselves using the render context.
    public static JsonWriterI jsonElementWriter = new JsonWriterI() {
        @Override
        public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
            // renderContext is forwarded, so compression and indentation follow the caller's
            // style.
            JSONStreamAwareEx printer = (JSONStreamAwareEx) object;
            printer.writeJSONString(output, renderContext);
        }
    };

    public static JsonWriterI jsonLiteralWriter = new JsonWriterI() {

        @Override
        public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
            JSONAwareEx literal = (JSONAwareEx) object;
            // The whole text is built as one String from the style and then appended, rather than
            // streamed into output.
            output.append(literal.toJSONString(renderContext));
        }
    };

    public static JsonWriterI jsonPrimitiveWriter = new JsonWriterI() {

        @Override
        public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
            JSONAware node = (JSONAware) object;
            // toJSONString takes no style, so the output ignores renderContext and uses the
            // object's own format.
            output.append(node.toJSONString());
        }
    };

    // ValueWriter for properly writing iterable objects like Lists.
    public final static JsonWriterI iterableWriter = new JsonWriterI() {

        @Override
        public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
            final Iterable<?> iterable = (Iterable<?>) object;
            // Each element gets arrayfirstObject (for the first) or arrayNextElm (for later ones),
            // then its value, then arrayObjectEnd. For example, [1, null] becomes start, first, 1,
            // end, next, null, end, stop. An empty iterable gives only arrayStart and arrayStop.
            renderContext.arrayStart(output);
            boolean first = true;

            for (Object elem : iterable) {
                if (first) {
                    renderContext.arrayfirstObject(output);
                    first = false;
                } else {
                    renderContext.arrayNextElm(output);
                }

                // Null elements are always written as the literal null. Unlike map values, they
                // are never skipped under ignoreNull.
                if (elem == null) {
                    output.append("null");
                } else {
                    JSONValue.writeJSONString(elem, output, renderContext);
                }

                renderContext.arrayObjectEnd(output);
            }

            renderContext.arrayStop(output);
        }
    };


    // ValueWriter for properly writing enums.
    public static JsonWriterI enumWriter = new JsonWriterI() {

        @Override
        public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
            Enum<?> elem = (Enum<?>) object;
            // An enum is written as its declared name through the style's string quoting, not as
            // its ordinal or toString.
            renderContext.writeString(output, elem.name());
        }
    };


    // ValueWriter for properly writing maps.
    public final static JsonWriterI mapWriter = new JsonWriterI() {

        @Override
        public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
            Map<?, ?> map = (Map<?, ?>) object;
            renderContext.objectStart(output);
            boolean first = true;

            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object value = entry.getValue();

                // If we must skip null fields, continue.
                if (value == null && renderContext.ignoreNull()) {
                    continue;
                }

                // first flips only when an entry is actually written, so a skipped null does not
                // use up objectFirstStart. For example, {a: null, b: 1} under ignoreNull calls
                // objectFirstStart before b.
                if (first) {
                    renderContext.objectFirstStart(output);
                    first = false;
                } else {
                    renderContext.objectNext(output);
                }

                // Keys of any type become text through toString. An Integer key 5, for example, is
                // written as 5, quoted or not as mustProtectKey decides.
                final String name = entry.getKey().toString();
                writeField(name, value, output, renderContext);
            }

            renderContext.objectStop(output);
        }
    };

    /**
     * Writes the key, objectEndOfKey, the value and objectElmStop, in that order. Any separator
     * before the field is the caller's job, as mapWriter does with objectFirstStart and
     * objectNext. A null key is written as a bare null.
     */
    public static void writeField(String fieldKey, Object fieldValue, Appendable output, JSONStyle renderContext) throws IOException {
        // Write field key
        if (fieldKey == null) {
            output.append("null");
        } else {
            // A quoted key is escaped. A key the style leaves unprotected is appended raw, without
            // escaping.
            if (renderContext.mustProtectKey(fieldKey)) {
                output.append('"');
                JSONValue.escape(fieldKey, output, renderContext);
                output.append('"');
            } else {
                output.append(fieldKey);
            }
        }

        renderContext.objectEndOfKey(output);

        // Write field value; strings are written directly.
        if (fieldValue instanceof String) {
            // String values go straight to writeString, so the style's string quoting applies
            // without a registry lookup.
            renderContext.writeString(output, (String) fieldValue);
        } else {
            JSONValue.writeJSONString(fieldValue, output, renderContext);
        }

        renderContext.objectElmStop(output);
    }

    public final static JsonWriterI reflectiveWriter = new BeansWriterASM();

    static {
        new BeansWriter();
    }

    public final static JsonWriterI fallbackWriter = new ArrayWriter();


    /**
     * Pairs a supertype with the writer used for values of that type. Both fields are public and
     * mutable.
     */
    public static final class SerializerEntry {

        public Class<?> type;

        public JsonWriterI writer;

        public SerializerEntry(Class<?> type, JsonWriterI writer) {
            this.type = type;
            this.writer = writer;
        }
    }

    // ValueWriters registered per exact type.
    public ConcurrentHashMap<Class<?>, JsonWriterI> serializers = new ConcurrentHashMap<>();

    // ValueWriters matched by supertype, kept in the order they were added.
    public LinkedList<SerializerEntry> serializerEntries = new LinkedList<>();


    /**
     * register puts into a map, so registering the same class again replaces its earlier writer.
     */
    public JsonSerializers() {
        register(new JsonWriterI() {

            @Override
            public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
                String s = (String) object;
                renderContext.writeString(output, s);
            }
        }, String.class);

        register(new JsonWriterI() {

            @Override
            public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
                // An infinite Double is written as null, since JSON has no infinity literal. A
                // finite value uses Double.toString, for example 1.0E10 becomes 1.0E10.
                Double d = (Double) object;

                if (d.isInfinite()) {
                    output.append("null");
                } else {
                    output.append(d.toString());
                }
            }
        }, Double.class);

        register(new JsonWriterI() {

            @Override
            public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
                // A Date is written as its toString text, escaped and quoted, not as epoch
                // milliseconds.
                Date date = (Date) object;
                output.append('"');
                JSONValue.escape(date.toString(), output, renderContext);
                output.append('"');
            }
        }, Date.class);

        register(new JsonWriterI() {

            @Override
            public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
                Float f = (Float) object;

                if (f.isInfinite()) {
                    output.append("null");
                } else {
                    output.append(f.toString());
                }
            }
        }, Float.class);

        // stringWriter is a static field declared below. It is initialised when the class loads,
        // before any constructor runs, so it is non-null here. Values are appended unquoted, for
        // example BigDecimal 1.50 becomes 1.50 and Boolean true becomes true.
        register(stringWriter, Integer.class, Long.class, Byte.class, Short.class, BigInteger.class, BigDecimal.class);
        register(stringWriter, Boolean.class);

        register(new JsonWriterI() {

            @Override
            public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
                int[] array = (int[]) object;
                renderContext.arrayStart(output);
                // first starts false and becomes true after the first element, so objectNext is
                // written before every later element. For example, {1, 2, 3} becomes arrayStart,
                // 1, objectNext, 2, objectNext, 3, arrayStop. Unlike iterableWriter, it never
                // calls arrayfirstObject or arrayObjectEnd.
                boolean first = false;

                for (int elem : array) {
                    if (first) {
                        renderContext.objectNext(output);
                    } else {
                        first = true;
                    }

                    output.append(Integer.toString(elem));
                }

                renderContext.arrayStop(output);
            }
        }, int[].class);

        register(new JsonWriterI() {

            @Override
            public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
                short[] array = (short[]) object;
                renderContext.arrayStart(output);
                // Uses the same separator scheme as the int[] writer, with Short.toString for each
                // element.
                boolean first = false;

                for (short elem : array) {
                    if (first) {
                        renderContext.objectNext(output);
                    } else {
                        first = true;
                    }

                    output.append(Short.toString(elem));
                }

                renderContext.arrayStop(output);
            }
        }, short[].class);

        register(new JsonWriterI() {

            @Override
            public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
                long[] array = (long[]) object;
                renderContext.arrayStart(output);
                boolean first = false;

                for (long elem : array) {
                    if (first) {
                        renderContext.objectNext(output);
                    } else {
                        first = true;
                    }

                    output.append(Long.toString(elem));
                }

                renderContext.arrayStop(output);
            }
        }, long[].class);

        register(new JsonWriterI() {

            @Override
            public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
                float[] array = (float[]) object;
                renderContext.arrayStart(output);
                boolean first = false;

                for (float elem : array) {
                    if (first) {
                        renderContext.objectNext(output);
                    } else {
                        first = true;
                    }

                    output.append(Float.toString(elem));
                }

                renderContext.arrayStop(output);
            }
        }, float[].class);

        register(new JsonWriterI() {

            @Override
            public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
                double[] array = (double[]) object;
                renderContext.arrayStart(output);
                // Unlike the boxed Double writer, there is no infinity check here. Each element's
                // Double.toString text is appended as it is.
                boolean first = false;

                for (double elem : array) {
                    if (first) {
                        renderContext.objectNext(output);
                    } else {
                        first = true;
                    }

                    output.append(Double.toString(elem));
                }

                renderContext.arrayStop(output);
            }
        }, double[].class);

        register(new JsonWriterI() {

            @Override
            public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
                boolean[] array = (boolean[]) object;
                renderContext.arrayStart(output);
                boolean first = false;

                for (boolean elem : array) {
                    if (first) {
                        renderContext.objectNext(output);
                    } else {
                        first = true;
                    }

                    // Each element becomes the bare literal true or false.
                    output.append(Boolean.toString(elem));
                }

                renderContext.arrayStop(output);
            }
        }, boolean[].class);

        // Each Ex interface is added ahead of the interface it extends. A front-to-back scan over
        // this list therefore reaches the style-aware writer first for an object that implements
        // both.
        serializerEntries.addLast(new SerializerEntry(JSONStreamAwareEx.class, jsonElementWriter));
        serializerEntries.addLast(new SerializerEntry(JSONStreamAware.class, rawWriter));
        serializerEntries.addLast(new SerializerEntry(JSONAwareEx.class, jsonLiteralWriter));
        serializerEntries.addLast(new SerializerEntry(JSONAware.class, jsonPrimitiveWriter));
        serializerEntries.addLast(new SerializerEntry(Map.class, mapWriter));
        serializerEntries.addLast(new SerializerEntry(Iterable.class, iterableWriter));
        serializerEntries.addLast(new SerializerEntry(Enum.class, enumWriter));
        // Number comes last. The common boxed types already have exact entries, so this entry
        // covers other Number subclasses, such as AtomicInteger, which are written through
        // toString.
        serializerEntries.addLast(new SerializerEntry(Number.class, stringWriter));
    }

    // Registers a single ValueWriter to be used for all given types.
    public final void register(JsonWriterI valueWriter, Class<?>... types) {
        // Passing no types does nothing. ConcurrentHashMap throws NullPointerException for a null
        // type or a null writer.
        for (Class<?> type : types) {
            serializers.put(type, valueWriter);
        }
    }

    public static JsonWriterI stringWriter = new JsonWriterI() {

        @Override
        public final void writeJSONString(Object object, Appendable output, JSONStyle renderContext) throws IOException {
            // The text goes out unquoted and unescaped, so it is only valid JSON when the value's
            // toString is itself a JSON literal.
            output.append(object.toString());
        }
    };
}
