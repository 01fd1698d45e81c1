// Stand-in for com.appodeal.ads.revenue.RevenueInfo (Appodeal SDK, not served).
package com.appodeal.ads.revenue;

public class RevenueInfo {
}
