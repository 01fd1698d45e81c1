// Stand-in for Compose's EditCommand (androidx.compose.ui.text.input.EditCommand; the served one takes an EditingBuffer
// whose members are internal): a command applied to a text buffer.
package unnamed;

public interface TextEditCommand {
    void applyTo(TextEditBuffer buffer);
}
