// Stand-in for com.explorestack.iab.vast.processor.VastAd (explorestack VAST processor in the BidMachine SDK, not served).
package com.explorestack.iab.vast.processor;

public class VastAd {
}
