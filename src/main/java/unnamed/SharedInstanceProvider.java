/*
 * Creates a DefaultSharedInstanceProvider on the first getInstance call with no instance set, then
 * returns that same object.
 */
package unnamed;

public abstract class SharedInstanceProvider {
    public static SharedInstanceProvider instance;

    public static SharedInstanceProvider getInstance() {
        if(instance == null) {
            instance = new DefaultSharedInstanceProvider();
        }

        return instance;
    }

}
