/*
 * Extends Startable with a bad-state check, a recover call and a non-null recovery message, and
 * redeclares start.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface RecoverableComponent extends Startable {
    boolean isInBadState();

    void recover();

    @NotNull
    String recoveryMessage();

    @Override
    void start();
}
