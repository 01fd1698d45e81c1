/*
 * Checks that a PKCE code verifier is 43 to 128 characters long and uses only letters, digits,
 * '-', '.', '_' and '~'.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PkceUtils {

  public static final Pattern CODE_VERIFIER_PATTERN =
      Pattern.compile("^[0-9a-zA-Z\\-\\.\\_\\~]{43,128}$");

  public static void validateCodeVerifier(String codeVerifier) {
    // The length checks run first so an out-of-range length reports which limit it broke, even
    // though the pattern also enforces length; a null verifier fails at length().
    Preconditions2.ensure(
        43 <= codeVerifier.length(),
        "codeVerifier length is shorter than allowed by the PKCE specification");
    Preconditions2.ensure(
        codeVerifier.length() <= 128,
        "codeVerifier length is longer than allowed by the PKCE specification");
    Preconditions2.ensure(
        CODE_VERIFIER_PATTERN.matcher(codeVerifier).matches(),
        "codeVerifier string contains illegal characters");
  }
}
