// Stand-in for com.vungle.ads.VungleError (Vungle SDK, not served).
package com.vungle.ads;

public class VungleError {
    private final String message;
    public VungleError(String message) { this.message = message; }
    public String getErrorMessage() { return message; }
}
