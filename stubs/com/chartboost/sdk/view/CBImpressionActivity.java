// Stand-in for com.chartboost.sdk.view.CBImpressionActivity (Chartboost SDK, not served): a plain activity.
package com.chartboost.sdk.view;

import android.app.Activity;

public class CBImpressionActivity extends Activity {
}
