/*
 * Collects what the VPN, proxy, private DNS, root and emulator checks found: a list of indicators,
 * a score, a risk level string, a message and one flag per check, all filled through setters.
 * isBlocking reads only the risk level, so the score and flags affect blocking only through
 * whatever sets riskLevel.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The outcome of the VPN checks: indicators found, score (0-100), risk level and flags. A HIGH risk blocks. */
public final class VpnDetectionResult {
    /**
     * Indicators accumulate and duplicates are kept. getIndicators returns this same live list.
     */
    public final List<DetectionIndicator> indicators = new ArrayList<>();
    public int score;
    /**
     * Starts at LOW, so a result that no check touched never blocks.
     */
    public String riskLevel = "LOW";
    public String message;
    public boolean vpnDetected, proxyDetected, privateDnsDetected, rootDetected, emulatorDetected, vpnInterfaceDetected;

    public void addIndicator(DetectionIndicator indicator) { indicators.add(indicator); }
    public List<DetectionIndicator> getIndicators() { return indicators; }

    /**
     * A linear scan that compares each indicator's type to the argument with equals, so matching
     * is exact and case-sensitive.
     */
    public boolean hasIndicator(String type) {
        for (DetectionIndicator indicator : indicators) {
            if (indicator.getType().equals(type)) return true;
        }
        return false;
    }

    /**
     * Exact match on HIGH, so any other string, including null, does not block.
     */
    public boolean isBlocking() { return "HIGH".equals(riskLevel); }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    public String getRiskLevel() { return riskLevel; }
    public void setRiskLevel(String riskLevel) { this.riskLevel = riskLevel; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public boolean isVpnDetected() { return vpnDetected; }
    public void setVpnDetected(boolean detected) { vpnDetected = detected; }
    public boolean isProxyDetected() { return proxyDetected; }
    public void setProxyDetected(boolean detected) { proxyDetected = detected; }
    public void setPrivateDnsDetected(boolean detected) { privateDnsDetected = detected; }
    public void setRootDetected(boolean detected) { rootDetected = detected; }
    public void setEmulatorDetected(boolean detected) { emulatorDetected = detected; }
    public void setVpnInterfaceDetected(boolean detected) { vpnInterfaceDetected = detected; }
}
