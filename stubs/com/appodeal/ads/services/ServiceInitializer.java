// Stand-in for com.appodeal.ads.services.ServiceInitializer (Appodeal SDK, not served): there are no services to start; each step finishes with Unit.
package com.appodeal.ads.services;

import com.appodeal.ads.modules.common.internal.service.Service;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class ServiceInitializer {
    public Object initialize_0E7RQCE(Service service, Object options, Continuation continuation) { return Unit.INSTANCE; }
    public Object preInitialize_0E7RQCE(Service service, Object options, Continuation continuation) { return Unit.INSTANCE; }
}
