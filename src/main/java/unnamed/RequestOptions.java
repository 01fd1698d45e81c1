/*
 * Immutable request options made through a nested Builder: a priority, four boolean flags and an
 * extras Bundle. The builder starts at priority 1 with flagOne set to whether the device runs API
 * 30 or above. Its flag setters have effect only on API 30 and above, and build copies everything
 * into a new RequestOptions.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

public class RequestOptions {

    public final int priority;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final boolean flagFour;
    public final Bundle extras;

    public RequestOptions(Builder builder) {
        this.priority = builder.priority;
        this.flagOne = builder.flagOne;
        this.flagTwo = builder.flagTwo;
        this.flagThree = builder.flagThree;
        this.flagFour = builder.flagFour;
        // Copies the builder's extras so later edits to its Bundle do not reach this object. With
        // no extras, the shared Bundle.EMPTY is used.
        this.extras = builder.extras != null ? new Bundle(builder.extras) : Bundle.EMPTY;
    }

    public int getPriority() {
        return this.priority;
    }

    public Bundle getExtras() {
        return this.extras;
    }

    public boolean isFlagOne() {
        return this.flagOne;
    }

    public boolean isFlagFour() {
        return this.flagFour;
    }

    public boolean isFlagTwo() {
        return this.flagTwo;
    }

    public boolean isFlagThree() {
        return this.flagThree;
    }

    public static final class Builder {
        public Bundle extras;

        public boolean flagOne;

        public boolean flagTwo;

        public boolean flagThree;

        public boolean flagFour;

        public int priority;

        public Builder() {
            this.priority = 1;
            this.flagOne = Build.VERSION.SDK_INT >= 30;
        }

        /**
         * Copy constructor. A null argument is reported through ArgumentGuards.fail, and throw
         * null raises a NullPointerException if that call returns.
         */
        public Builder(RequestOptions params) {
            this.priority = 1;
            this.flagOne = Build.VERSION.SDK_INT >= 30;
            if (params == null) {
                ArgumentGuards.fail("params should not be null!");
                throw null;
            }
            this.priority = params.priority;
            this.flagTwo = params.flagTwo;
            this.flagThree = params.flagThree;
            this.flagOne = params.flagOne;
            this.flagFour = params.flagFour;
            // Copies extras into a fresh Bundle, so edits through this builder do not change the
            // source options.
            this.extras = params.extras != null ? new Bundle(params.extras) : null;
        }

        public RequestOptions build() {
            return new RequestOptions(this);
        }

        public Builder setFlagOne(boolean value) {
            // Below API 30 the call is ignored, so each flag keeps its default of false, or the
            // value copied from the source options.
            if (Build.VERSION.SDK_INT >= 30) {
                this.flagOne = value;
            }
            return this;
        }

        public Builder setFlagFour(boolean value) {
            if (Build.VERSION.SDK_INT >= 30) {
                this.flagFour = value;
            }
            return this;
        }

        public Builder setFlagTwo(boolean value) {
            if (Build.VERSION.SDK_INT >= 30) {
                this.flagTwo = value;
            }
            return this;
        }

        public Builder setFlagThree(boolean value) {
            if (Build.VERSION.SDK_INT >= 30) {
                this.flagThree = value;
            }
            return this;
        }
    }
}
