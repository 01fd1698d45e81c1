// Stand-in for com.unity3d.services.banners.UnityBanners (Unity Ads SDK, not served).
package com.unity3d.services.banners;

public final class UnityBanners { public static void destroy() {} }
