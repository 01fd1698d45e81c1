// Stand-in for com.appodeal.consent.ConsentManagerError (Appodeal consent SDK, not served).
package com.appodeal.consent;

public class ConsentManagerError extends Exception {
    public ConsentManagerError(String message) { super(message); }
}
