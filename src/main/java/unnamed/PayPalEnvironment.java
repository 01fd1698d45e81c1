/*
 * Chooses the OAuth token URL and connect URL for a payment environment. The one-argument
 * constructor matches fixed environment names. The two-argument one fills a stage template with a
 * stage name when env is "stage" in any case. Both fall back to the live URLs.
 */
package unnamed;

import java.util.Locale;

/**
 * Environment descriptor holding the token and connect URLs
 */
public class PayPalEnvironment {

  public String tokenUrl;
  public String connectUrl;
  public String stageTokenTemplate = "https://www.{stageName}/v1/oauth2/token";
  public String stageConnectTemplate = "https://www.{stageName}/connect";
  public String stage133TokenUrl = "https://www.stage2d0133.stage.paypal.com/v1/oauth2/token";
  public String stage133ConnectUrl = "https://www.stage2d0133.stage.paypal.com/connect";
  public String stageT24TokenUrl = "https://api.test24.stage.paypal.com/v1/oauth2/token";
  public String stageT24ConnectUrl = "https://www.test24.stage.paypal.com/connect";
  public String liveTokenUrl = "https://api.paypal.com/v1/oauth2/token";
  public String liveConnectUrl = "https://www.paypal.com/connect";
  public String mockTokenUrl = "https://private-mock.example/v1/oauth2/token";
  public String signinAuthorizeUrl = "https://www.paypal.com/signin/authorize";
  public String sandboxTokenUrl = "https://www.sandbox.paypal.com/v1/oauth2/token";
  public String sandboxConnectUrl = "https://www.sandbox.paypal.com/connect";

  public PayPalEnvironment(String env) {
    // Matching is case-sensitive, and a null env throws NullPointerException. "Unknown" maps to
    // sandbox, while an unlisted name such as "live" falls through to the live URLs.
    switch (env) {
      case "Stage133":
        tokenUrl = stage133TokenUrl;
        connectUrl = stage133ConnectUrl;
        break;
      case "StageT24":
        tokenUrl = stageT24TokenUrl;
        connectUrl = stageT24ConnectUrl;
        break;
      case "Sandbox":
      case "Unknown":
        tokenUrl = sandboxTokenUrl;
        connectUrl = sandboxConnectUrl;
        break;
      case "Mock":
        tokenUrl = mockTokenUrl;
        // Mock pairs the mock token URL with the sign-in authorize URL instead of a connect URL.
        connectUrl = signinAuthorizeUrl;
        break;
      case "Live":
      default:
        tokenUrl = liveTokenUrl;
        connectUrl = liveConnectUrl;
    }
  }
  public PayPalEnvironment(String env, String stageName) {
    // Locale.ENGLISH keeps lowercasing independent of the device locale, so "STAGE" matches on any
    // device.
    switch (env.toLowerCase(Locale.ENGLISH)) {
      case "stage":
        // stage urls required -> https://www.{stageName}/v1/oauth2/token
        tokenUrl = stageTokenTemplate.replace("{stageName}", stageName);
        // stageName is inserted verbatim with no dot or scheme added, and a null stageName throws
        // NullPointerException.
        connectUrl = stageConnectTemplate.replace("{stageName}", stageName);
        break;
      default:
        tokenUrl = liveTokenUrl;
        connectUrl = liveConnectUrl;
    }
  }

  public String getConnectUrl() {
    return connectUrl;
  }

  public String getTokenUrl() {
    return tokenUrl;
  }
}
