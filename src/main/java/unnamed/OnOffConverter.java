/*
 * Maps true to OnOff.On and false to OnOff.Off.
 */
package unnamed;

public abstract class OnOffConverter {

    public static OnOff fromBoolean(boolean enabled){
        return enabled ? OnOff.On : OnOff.Off;
    }
}
