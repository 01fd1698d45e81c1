// Stand-in for PayPalPartnerAuth's obfuscated com.paypal.openid.f (authorization response; not in 1.8.1).
package com.paypal.openid;

public class f {}
