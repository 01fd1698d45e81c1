/*
 * Creates a platform ViewTranslationRequest.Builder for a view's autofill id and a virtual child
 * id; the class exists from API 31.
 */
package unnamed;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public abstract class ViewTranslationHelper {
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualId);
    }
}
