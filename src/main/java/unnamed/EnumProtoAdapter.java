package unnamed;

import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

import kotlin.reflect.KClass;

/** A proto adapter for enum types. */
public abstract class EnumProtoAdapter extends ProtoAdapter {

  /**
   * Enums travel as 32-bit varints of getValue(); decoding maps numbers back through fromValue.
   */
  public EnumProtoAdapter(
      KClass type,
      ProtoSyntax syntax,
      ProtoEnumValue identity
  ) {
    super(
        WireFieldEncoding.VARINT,
        type,
        null,
        syntax,
        identity
    );
    // getClass() acts as a null check: a null argument throws NullPointerException, though only
    // after super has run.
    type.getClass();
    syntax.getClass();
  }

  @Override
  public void encode(ProtoOutputWriter writer, Object obj) {
    encodeEnum(writer, (ProtoEnumValue) obj);
  }

  @Override
  public void encode(ReverseProtoOutputWriter writer, Object obj) {
    encodeEnumReverse(writer, (ProtoEnumValue) obj);
  }

  @Override
  public int encodedSize(Object obj) {
    return encodedSizeEnum((ProtoEnumValue) obj);
  }

  /**
   * Here the null check on javaType comes after its conversion to a Kotlin class.
   */
  public EnumProtoAdapter(Class javaType, ProtoSyntax syntax, ProtoEnumValue identity) {
    this(KotlinClasses.getKotlinClass(javaType), syntax, identity);
    javaType.getClass();
    syntax.getClass();
  }

  @Override
  public ProtoEnumValue decode(ProtoInputReader reader) throws IOException {
    reader.getClass();
    int value = reader.readVarint32();
    ProtoEnumValue result = fromValue(value);
    // A number unknown to fromValue fails decoding rather than yielding null.
    if (result == null) {
      throw new EnumConstantNotFoundException(value, getType());
    } else {
      return result;
    }
  }

  @Override
  public ProtoEnumValue decode(ProtoInputReader32 source) throws IOException {
    source.getClass();
    int value = source.readVarint32();
    ProtoEnumValue result = fromValue(value);
    if (result == null) {
      throw new EnumConstantNotFoundException(value, getType());
    } else {
      return result;
    }
  }

  public void encodeEnum(ProtoOutputWriter writer, ProtoEnumValue value) {
    writer.getClass();
    value.getClass();
    writer.writeVarint32(value.getValue());
  }

  public void encodeEnumReverse(ReverseProtoOutputWriter writer, ProtoEnumValue value) {
    writer.getClass();
    value.getClass();
    writer.writeVarint32(value.getValue());
  }

  /**
   * Must measure the same value the encode methods write, or the reported size and the written
   * bytes disagree.
   */
  public int encodedSizeEnum(ProtoEnumValue value) {
    value.getClass();
    return ProtoOutputWriter.Companion.varint32Size(value.getValue());
  }

  /**
   * Return null for unknown numbers; decode turns that into EnumConstantNotFoundException.
   */
  public abstract ProtoEnumValue fromValue(int value);
}
