/*
 * Contract exposing visibility, the CBImpressionActivity, a callback setter, dismissal and
 * finishing the activity.
 */
package unnamed;

import com.chartboost.sdk.view.CBImpressionActivity;

public interface ImpressionHost {

    boolean isVisible();

    CBImpressionActivity getActivity();

    void setCallback(ImpressionCallback callback);

    void dismiss();

    void finishActivity();
}
