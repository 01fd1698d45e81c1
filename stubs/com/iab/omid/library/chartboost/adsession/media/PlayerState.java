// Stand-in for com.iab.omid.library.chartboost.adsession.media.PlayerState (OM SDK build shipped with Chartboost, not served): the player's states.
package com.iab.omid.library.chartboost.adsession.media;

public enum PlayerState {
    MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN
}
