// Stand-in for io.bidmachine.iab.vast.activity.VastActivity (BidMachine SDK, not served): the activity that shows a VAST ad (type only).
package io.bidmachine.iab.vast.activity;

import android.app.Activity;

public class VastActivity extends Activity {
}
