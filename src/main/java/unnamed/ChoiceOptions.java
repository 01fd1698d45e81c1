package unnamed;

import android.content.Context;

/**
 * The options a SingleChoiceAdapter lists.
 */
public final class ChoiceOptions {
    private ChoiceOptions() {
    }

    /** One option: its label (a text, or a string resource when no text is given) and whether it is done. */
    public static class Option {
        public final String label;
        public final int labelRes;
        public boolean completed;

        public Option(String label) {
            this.label = label;
            this.labelRes = 0;
        }

        public Option(int labelRes) {
            this.label = null;
            this.labelRes = labelRes;
        }

        public String getLabel(Context context) {
            return label != null ? label : context.getString(labelRes);
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }
    }
}
