// Stand-in for com.appodeal.ads.regulator.usecases.ConsentInfoUpdater (Appodeal SDK, not served): the update finishes with no consent data.
package com.appodeal.ads.regulator.usecases;

import android.content.Context;
import com.appodeal.ads.ext.ResultExtKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class ConsentInfoUpdater {
    public Object requestConsentInfo(Context context, boolean tagForUnderAgeOfConsent, String appKey, Object parameters, Continuation continuation) { return ResultExtKt.asSuccess(Unit.INSTANCE); }
}
