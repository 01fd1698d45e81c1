/*
 * Default font family whose toString returns a fixed label.
 */
package unnamed;

public final class DefaultFontFamily extends FontFamilyBase {

@Override
public String toString() {
return "FontFamily.Default";
}

public DefaultFontFamily() {
super(null);
}
}
