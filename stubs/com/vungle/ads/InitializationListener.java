// Stand-in for com.vungle.ads.InitializationListener (Vungle SDK, not served).
package com.vungle.ads;

public interface InitializationListener { void onSuccess(); void onError(VungleError error); }
