/*
 * Wire proto adapter for enums that writes each constant as its integer value in varint encoding
 * and reads it back through the subclass's fromValue. The untyped encode and encodedSize overrides
 * cast to WireEnum and delegate to the enum-specific helpers. Both decode overloads read a 32-bit
 * varint and throw EnumConstantNotFoundException when fromValue returns null. The Java-class
 * constructor converts the class to a Kotlin class and delegates to the KClass constructor.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoReader32;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import java.io.IOException;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A proto adapter for enum types. */
public abstract class EnumProtoAdapter extends ProtoAdapter {

  public EnumProtoAdapter(
      KClass type,
      Syntax syntax,
      WireEnum identity
  ) {
    super(
        FieldEncoding.VARINT,
        type,
        null,
        syntax,
        identity
    );
    // The getClass calls act as null checks and throw NullPointerException after the superclass
    // constructor has run.
    type.getClass();
    syntax.getClass();
  }

  @Override
  public void encode(ProtoWriter writer, Object obj) throws IOException {
    encodeEnum(writer, (WireEnum) obj);
  }

  @Override
  public void encode(ReverseProtoWriter writer, Object obj) {
    encodeEnumReverse(writer, (WireEnum) obj);
  }

  @Override
  public int encodedSize(Object obj) {
    return encodedSizeEnum((WireEnum) obj);
  }

  public EnumProtoAdapter(Class javaType, Syntax syntax, WireEnum identity) {
    this(JvmClassMappingKt.getKotlinClass(javaType), syntax, identity);
    javaType.getClass();
    syntax.getClass();
  }

  @Override
  public WireEnum decode(ProtoReader reader) throws IOException {
    reader.getClass();
    int value = reader.readVarint32();
    // A number with no matching constant throws; it is not mapped to a default.
    WireEnum result = fromValue(value);
    if (result == null) {
      throw new EnumConstantNotFoundException(value, getType());
    } else {
      return result;
    }
  }

  @Override
  public WireEnum decode(ProtoReader32 source) throws IOException {
    source.getClass();
    int value = source.readVarint32();
    WireEnum result = fromValue(value);
    if (result == null) {
      throw new EnumConstantNotFoundException(value, getType());
    } else {
      return result;
    }
  }

  public void encodeEnum(ProtoWriter writer, WireEnum value) throws IOException {
    writer.getClass();
    value.getClass();
    writer.writeVarint32(value.getValue());
  }

  public void encodeEnumReverse(ReverseProtoWriter writer, WireEnum value) {
    writer.getClass();
    value.getClass();
    writer.writeVarint32(value.getValue());
  }

  public int encodedSizeEnum(WireEnum value) {
    value.getClass();
    // The size depends on the number, for example 0 to 127 take one byte.
    return ProtoWriter.Companion.varint32Size$wire_runtime(value.getValue());
  }

  /**
   * Subclasses map a wire number to a constant and return null when none matches, which decode
   * turns into an exception.
   */
  public abstract WireEnum fromValue(int value);
}
