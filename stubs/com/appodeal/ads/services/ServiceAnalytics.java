// Stand-in for com.appodeal.ads.services.ServiceAnalytics (Appodeal SDK, not served): no analytics service runs; every call completes at once with nothing sent.
package com.appodeal.ads.services;

import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;
import com.appodeal.ads.revenue.RevenueInfo;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public class ServiceAnalytics {
    public Object sendEvent(String name, String value, Map params, Continuation continuation) { return Unit.INSTANCE; }
    public Object validatePurchase(InAppPurchase purchase, InAppPurchaseValidateCallback callback, Function0 onComplete, Continuation continuation) { return Unit.INSTANCE; }
    public Object sendRevenueInfo(RevenueInfo revenueInfo, Continuation continuation) { return Unit.INSTANCE; }
}
