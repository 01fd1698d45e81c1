/*
 * On deserialization, readResolve replaces the object read from the stream with what
 * SerializationUtils.lookup returns for getKey().
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class SerializableResolver implements LevelAwareLogger, Serializable {

    private static final long serialVersionUID = 7535258609338176893L;

    public abstract String getKey();

    public Object readResolve() throws ObjectStreamException {
        return SerializationUtils.lookup(getKey());
    }
}
