// Stand-in for com.appodeal.consent.ConsentForm (Appodeal consent SDK, not served).
package com.appodeal.consent;

public class ConsentForm {
}
