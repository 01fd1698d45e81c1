/*
 * Describes a notification RemoteInput: result key, label, choices, free-form flag, edit-choices
 * mode, extras and allowed data MIME types. It converts that description into a platform
 * RemoteInput. The constructor rejects edit-choices mode 2 without free-form input. Conversion
 * sets the base fields on every version, adds allowed data types only on API 26 and above, and
 * adds the edit-choices mode only on API 29 and above, the levels where those builder methods
 * exist. Arrays convert element by element in order, and a null array gives null.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Build;
import android.os.Bundle;

import java.util.Set;

public final class RemoteInputSpec {

    public final Set<String> allowedDataTypes;
    public final boolean allowFreeFormInput;
    public final CharSequence[] choices;
    public final int editChoicesMode;
    public final Bundle extras;
    public final CharSequence label;
    public final String resultKey;

    public RemoteInputSpec(String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormInput, int editChoicesMode, Bundle extras, Set<String> allowedDataTypes) {
        this.resultKey = resultKey;
        this.label = label;
        this.choices = choices;
        this.allowFreeFormInput = allowFreeFormInput;
        this.editChoicesMode = editChoicesMode;
        this.extras = extras;
        this.allowedDataTypes = allowedDataTypes;
        // If Checks.fail returns instead of throwing, throw null still ends construction with a
        // NullPointerException. Either way no object with this invalid combination is created.
        if (getEditChoicesMode() == 2 && !getAllowFreeFormInput()) {
            Checks.fail("setEditChoicesBeforeSending requires setAllowFreeFormInput");
            throw null;
        }
    }

    public int getEditChoicesMode() {
        return this.editChoicesMode;
    }

    public Set<String> getAllowedDataTypes() {
        return this.allowedDataTypes;
    }

    public Bundle getExtras() {
        return this.extras;
    }

    public CharSequence[] getChoices() {
        return this.choices;
    }

    public CharSequence getLabel() {
        return this.label;
    }

    public boolean isDataOnly() {
        // Data-only means free-form input is off, there are no choices (null or empty), and at
        // least one data type is allowed. For example, free-form off, choices null and types
        // {"image/png"} give true. Adding one choice gives false, and so does an empty or null
        // type set.
        return (getAllowFreeFormInput() || ((getChoices() != null && getChoices().length != 0) || getAllowedDataTypes() == null || getAllowedDataTypes().isEmpty())) ? false : true;
    }

    public boolean getAllowFreeFormInput() {
        return this.allowFreeFormInput;
    }

    public String getResultKey() {
        return this.resultKey;
    }

    public static abstract class EditChoicesHelper {

        /**
         * This is only reached from buildRemoteInput behind the SDK 29 check.
         */
        public static RemoteInput.Builder setEditChoicesBeforeSending(RemoteInput.Builder builder, int editChoicesBeforeSending) {
            return builder.setEditChoicesBeforeSending(editChoicesBeforeSending);
        }
    }

    public static abstract class DataTypeHelper {
        /**
         * This is only reached from buildRemoteInput behind the SDK 26 check, once per allowed
         * type, always with doAllow true.
         */
        public static RemoteInput.Builder setAllowDataType(RemoteInput.Builder builder, String mimeType, boolean doAllow) {
            return builder.setAllowDataType(mimeType, doAllow);
        }
    }

    public static abstract class RemoteInputBuilder {

        public static RemoteInput buildRemoteInput(RemoteInputSpec remoteInputCompatSpec) {
            // These base fields are set on every API level. The version-gated settings below are
            // added to the same builder before build.
            RemoteInput.Builder builder = new RemoteInput.Builder(remoteInputCompatSpec.getResultKey()).setLabel(remoteInputCompatSpec.getLabel()).setChoices(remoteInputCompatSpec.getChoices()).setAllowFreeFormInput(remoteInputCompatSpec.getAllowFreeFormInput()).addExtras(remoteInputCompatSpec.getExtras());
            if (Build.VERSION.SDK_INT >= 26) {
                Set<String> allowedDataTypes = remoteInputCompatSpec.getAllowedDataTypes();
                if (allowedDataTypes != null) {
                    for (String type : allowedDataTypes) {
                        DataTypeHelper.setAllowDataType(builder, type, true);
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                EditChoicesHelper.setEditChoicesBeforeSending(builder, remoteInputCompatSpec.getEditChoicesMode());
            }
            return builder.build();
        }
    }

    public static RemoteInput toRemoteInput(RemoteInputSpec remoteInputCompatSpec) {
        return RemoteInputBuilder.buildRemoteInput(remoteInputCompatSpec);
    }

    public static RemoteInput[] toRemoteInputs(RemoteInputSpec[] remoteInputs) {
        if (remoteInputs == null) {
            return null;
        }
        // The output array has the input's length, and each index holds the conversion of the same
        // input index.
        RemoteInput[] remoteInputCompats = new RemoteInput[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            remoteInputCompats[i] = toRemoteInput(remoteInputs[i]);
        }
        return remoteInputCompats;
    }
}
