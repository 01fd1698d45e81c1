// Stand-in for kotlin.enums' internal serialization proxy of enum entries; only the members the copied code calls.
package unnamed;

public final class EnumEntriesProxy implements java.io.Serializable {
    public EnumEntriesProxy(Enum[] entries) {}
}
