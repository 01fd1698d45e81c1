/*
 * Stateless edit command that empties the buffer by replacing the range from 0 to its current
 * length with an empty string.
 */
package unnamed;

public final class DeleteAllCommand implements TextEditCommand {
    public DeleteAllCommand() {
    }

    @Override
    public boolean equals(Object obj) {
        // Every instance equals every other, which matches the class-based hash code.
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public int hashCode() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DeleteAllCommand.class).hashCode();
    }

    @Override
    public String toString() {
        return "DeleteAllCommand()";
    }

    @Override
    public void applyTo(TextEditBuffer writer) {
        int index = writer.getLength();
        writer.replace(0, index, "");
    }
}
