/*
 * Wraps View autofill and content-capture calls behind API-level checks, so older Android versions
 * get null or a no-op instead of a call to a method they lack. Each nested class holds one direct
 * platform call, so the newer View method is referenced only from a class reached after the SDK
 * check passes.
 */
package unnamed;

import androidx.core.view.contentcapture.ContentCaptureSessionCompat;
import androidx.core.view.autofill.AutofillIdCompat;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ViewCompatHelper {
    public static AutofillIdCompat getCompositeAutofillId(View view) {
        // getAutofillId exists from API 26, so older devices get null.
        if (Build.VERSION.SDK_INT >= 26) {
            return AutofillIdCompat.toAutofillIdCompat(AutofillApi.c(view));
        } else {
            return null;
        }
    }

    public static ContentCaptureSessionCompat getContentCaptureSession(View view) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession contentCaptureSession = ContentCaptureApi.c(view);
            // A view can have no content-capture session; that null is returned as is rather than
            // wrapped.
            if (contentCaptureSession == null) {
                return null;
            } else {
                return ContentCaptureSessionCompat.toContentCaptureSessionCompat(contentCaptureSession, view);
            }
        } else {
            return null;
        }
    }

    public static void setImportantForContentCapture(View view, int mode) {
        // Below API 30 the request is dropped silently, with no fallback.
        if (Build.VERSION.SDK_INT >= 30) {
            ContentCaptureImportanceApi.setImportantForContentCapture(view, mode);
        }
    }

    public abstract static class ContentCaptureImportanceApi {
        public static void setImportantForContentCapture(View view, int mode) {
            view.setImportantForContentCapture(mode);
        }
    }

    public abstract static class ContentCaptureApi {
        public static ContentCaptureSession c(View view) {
            return view.getContentCaptureSession();
        }
    }

    public abstract static class AutofillApi {
        public static AutofillId c(View view) {
            return view.getAutofillId();
        }
    }
}
