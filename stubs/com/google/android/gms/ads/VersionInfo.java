// Stand-in for com.google.android.gms.ads.VersionInfo (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

public class VersionInfo {
    private final int major, minor, micro;
    public VersionInfo(int major, int minor, int micro) { this.major = major; this.minor = minor; this.micro = micro; }
    public int getMajorVersion() { return major; }
    public int getMinorVersion() { return minor; }
    public int getMicroVersion() { return micro; }
}
