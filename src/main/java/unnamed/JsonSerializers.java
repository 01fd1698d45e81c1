package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minidev.json.JSONAware;

/**
 * Holds ValueWriters by exact type in a map and by supertype in an ordered list. Both are filled
 * in the constructor.
 */
public class JsonSerializers {
    /**
     * Registered for Renderable but casts to Printer, so any object routed here must also be a
     * Printer. It ignores the render context, so no formatting options apply.
     */
    public static ValueWriter rawWriter = new ValueWriter() {
        @Override
        public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
            Printer printer = (Printer) object;
            printer.writeTo(output);
        }
    };

    // ValueWriter for Printer objects that write themselves using the render context.
    public static ValueWriter jsonElementWriter = new ValueWriter() {
        @Override
        public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
            Printer printer = (Printer) object;
            printer.write(output, renderContext);
        }
    };

    public static ValueWriter jsonLiteralWriter = new ValueWriter() {

        @Override
        public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
            JsonLiteralNode literal = (JsonLiteralNode) object;
            output.append(literal.toJsonString(renderContext));
        }
    };

    public static ValueWriter jsonPrimitiveWriter = new ValueWriter() {

        @Override
        public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
            JSONAware node = (JSONAware) object;
            output.append(node.toJSONString());
        }
    };

    // ValueWriter for properly writing iterable objects like Lists.
    public final static ValueWriter iterableWriter = new ValueWriter() {

        @Override
        public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
            // An empty iterable produces only arrayStart followed by arrayStop.
            final Iterable<?> iterable = (Iterable<?>) object;
            renderContext.arrayStart(output);
            boolean first = true;

            for (Object elem : iterable) {
                if (first) {
                    renderContext.arrayFirstElement(output);
                    first = false;
                } else {
                    renderContext.arrayNextElement(output);
                }

                // Null elements are always written as null. ignoreNull only affects map values.
                if (elem == null) {
                    output.append("null");
                } else {
                    JsonUtils.writeJson(elem, output, renderContext);
                }

                // Called after every element, including the last.
                renderContext.arrayElementEnd(output);
            }

            renderContext.arrayStop(output);
        }
    };


    // ValueWriter for properly writing enums.
    public static ValueWriter enumWriter = new ValueWriter() {

        @Override
        public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
            Enum<?> elem = (Enum<?>) object;
            // Uses name(), so an overridden toString on the enum has no effect on the output.
            renderContext.writeString(output, elem.name());
        }
    };


    // ValueWriter for properly writing maps.
    public final static ValueWriter mapWriter = new ValueWriter() {

        @Override
        public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
            Map<?, ?> map = (Map<?, ?>) object;
            renderContext.objectStart(output);
            boolean first = true;

            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object value = entry.getValue();

                // If we must skip null fields, continue.
                if (value == null && renderContext.ignoreNull()) {
                    continue;
                }

                if (first) {
                    renderContext.objectFirstField(output);
                    first = false;
                } else {
                    renderContext.objectNext(output);
                }

                // A null key throws NullPointerException here, so writeField's null-key branch is
                // reached only when writeField is called directly.
                final String name = entry.getKey().toString();
                writeField(name, value, output, renderContext);
            }

            renderContext.objectStop(output);
        }
    };

    /**
     * Writes key, separator and value. The key is quoted and escaped only when mustQuoteKey asks
     * for it; otherwise it is appended as is. Any value that is not a String, including null, goes
     * through JsonUtils.writeJson.
     */
    public static void writeField(String fieldKey, Object fieldValue, Appendable output, RenderContext renderContext) throws IOException {
        // Write field key
        if (fieldKey == null) {
            output.append("null");
        } else {
            if (renderContext.mustQuoteKey(fieldKey)) {
                output.append('"');
                JsonUtils.escape(fieldKey, output, renderContext);
                output.append('"');
            } else {
                output.append(fieldKey);
            }
        }

        renderContext.objectKeyEnd(output);

        // Write field value; strings are written directly.
        if (fieldValue instanceof String) {
            renderContext.writeString(output, (String) fieldValue);
        } else {
            JsonUtils.writeJson(fieldValue, output, renderContext);
        }

        renderContext.objectFieldEnd(output);
    }

    /**
     * Static initializers run in text order. reflectiveWriter is set before WriterBootstrap is
     * constructed, but fallbackWriter and stringWriter, declared after that block, are still null
     * while it runs.
     */
    public final static ValueWriter reflectiveWriter = new ReflectiveWriter();

    static {
        new WriterBootstrap();
    }

    public final static ValueWriter fallbackWriter = new FallbackWriter();


    /**
     * Pairs a supertype with the writer used for its instances in the ordered list.
     */
    public static final class SerializerEntry {

        public Class<?> type;

        public ValueWriter writer;

        public SerializerEntry(Class<?> type, ValueWriter writer) {
            this.type = type;
            this.writer = writer;
        }
    }

    // ValueWriters registered per exact type.
    public ConcurrentHashMap<Class<?>, ValueWriter> serializers = new ConcurrentHashMap<>();

    // ValueWriters matched by supertype, kept in the order they were added.
    public LinkedList<SerializerEntry> serializerEntries = new LinkedList<>();


    public JsonSerializers() {
        register(new ValueWriter() {

            @Override
            public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
                String s = (String) object;
                renderContext.writeString(output, s);
            }
        }, String.class);

        register(new ValueWriter() {

            @Override
            public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
                Double d = (Double) object;

                // JSON has no infinity, so infinite values become null. NaN is not infinite and is
                // written as NaN.
                if (d.isInfinite()) {
                    output.append("null");
                } else {
                    output.append(d.toString());
                }
            }
        }, Double.class);

        register(new ValueWriter() {

            @Override
            public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
                Date date = (Date) object;
                // Date.toString uses the default time zone, so the same instant can print
                // differently on different devices.
                output.append('"');
                JsonUtils.escape(date.toString(), output, renderContext);
                output.append('"');
            }
        }, Date.class);

        register(new ValueWriter() {

            @Override
            public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
                Float f = (Float) object;

                if (f.isInfinite()) {
                    output.append("null");
                } else {
                    output.append(f.toString());
                }
            }
        }, Float.class);

        // Written with toString, unquoted. For example, new BigDecimal("1E+3") prints as 1E+3.
        register(stringWriter, Integer.class, Long.class, Byte.class, Short.class, BigInteger.class, BigDecimal.class);
        register(stringWriter, Boolean.class);

        register(new ValueWriter() {

            @Override
            public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
                // first stays false until one element has been written, so the separator goes
                // before every element except the first. The separator comes from objectNext, and
                // the per-element hooks used by iterableWriter are not called. An empty array
                // prints only start and stop.
                int[] array = (int[]) object;
                renderContext.arrayStart(output);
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

        register(new ValueWriter() {

            @Override
            public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
                short[] array = (short[]) object;
                renderContext.arrayStart(output);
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

        register(new ValueWriter() {

            @Override
            public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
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

        register(new ValueWriter() {

            @Override
            public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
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

        register(new ValueWriter() {

            @Override
            public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
                double[] array = (double[]) object;
                renderContext.arrayStart(output);
                boolean first = false;

                for (double elem : array) {
                    if (first) {
                        renderContext.objectNext(output);
                    } else {
                        first = true;
                    }

                    // Double.toString prints infinite elements as Infinity, unlike the boxed
                    // Double writer, which prints null.
                    output.append(Double.toString(elem));
                }

                renderContext.arrayStop(output);
            }
        }, double[].class);

        register(new ValueWriter() {

            @Override
            public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
                boolean[] array = (boolean[]) object;
                renderContext.arrayStart(output);
                boolean first = false;

                for (boolean elem : array) {
                    if (first) {
                        renderContext.objectNext(output);
                    } else {
                        first = true;
                    }

                    output.append(Boolean.toString(elem));
                }

                renderContext.arrayStop(output);
            }
        }, boolean[].class);

        // Entries keep the order they are added here. An object that is both a Printer and a
        // Renderable matches Printer first when the list is scanned from the front.
        serializerEntries.addLast(new SerializerEntry(Printer.class, jsonElementWriter));
        serializerEntries.addLast(new SerializerEntry(Renderable.class, rawWriter));
        serializerEntries.addLast(new SerializerEntry(JsonLiteralNode.class, jsonLiteralWriter));
        serializerEntries.addLast(new SerializerEntry(JSONAware.class, jsonPrimitiveWriter));
        serializerEntries.addLast(new SerializerEntry(Map.class, mapWriter));
        serializerEntries.addLast(new SerializerEntry(Iterable.class, iterableWriter));
        serializerEntries.addLast(new SerializerEntry(Enum.class, enumWriter));
        serializerEntries.addLast(new SerializerEntry(Number.class, stringWriter));
    }

    // Registers a single ValueWriter to be used for all given types.
    public final void register(ValueWriter valueWriter, Class<?>... types) {
        for (Class<?> type : types) {
            serializers.put(type, valueWriter);
        }
    }

    public static ValueWriter stringWriter = new ValueWriter() {

        @Override
        public final void write(Object object, Appendable output, RenderContext renderContext) throws IOException {
            // Appends toString unquoted. A null object throws NullPointerException.
            output.append(object.toString());
        }
    };
}
