// Stand-in for com.appodeal.ads.modules.common.internal.service.Service (Appodeal SDK, not served).
package com.appodeal.ads.modules.common.internal.service;

public interface Service {
}
