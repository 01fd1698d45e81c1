// Stand-in for com.appodeal.ads.regulator.usecases.ConsentFormLoader (Appodeal SDK, not served): no consent form to load.
package com.appodeal.ads.regulator.usecases;

import android.content.Context;
import com.appodeal.ads.ext.ResultExtKt;
import com.appodeal.consent.ConsentManagerError;
import kotlin.coroutines.Continuation;

public class ConsentFormLoader {
    public Object loadConsentForm(Context context, Continuation continuation) { return ResultExtKt.asFailure(new ConsentManagerError("no consent form")); }
}
