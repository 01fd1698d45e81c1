/*
 * Wraps an integer status code, as shared constants or as new instances. The constants cover
 * selected HTTP codes plus 600 and 900, which lie outside the HTTP range. equals is not
 * overridden, so new ResponseCode(400) is not equal to BAD_REQUEST; compare codes through getCode.
 */
package unnamed;

public class ResponseCode {
    public static final ResponseCode CONTINUE = new ResponseCode(100);
    public static final ResponseCode SWITCHING_PROTOCOLS = new ResponseCode(101);
    public static final ResponseCode ACCEPTED = new ResponseCode(202);
    public static final ResponseCode MULTIPLE_CHOICES = new ResponseCode(300);
    public static final ResponseCode MOVED_PERMANENTLY = new ResponseCode(301);
    public static final ResponseCode FOUND = new ResponseCode(302);
    public static final ResponseCode SEE_OTHER = new ResponseCode(303);
    public static final ResponseCode BAD_REQUEST = new ResponseCode(400);
    public static final ResponseCode UNAUTHORIZED = new ResponseCode(401);
    public static final ResponseCode FORBIDDEN = new ResponseCode(403);
    public static final ResponseCode METHOD_NOT_ALLOWED = new ResponseCode(405);
    public static final ResponseCode CODE_600 = new ResponseCode(600);
    public static final ResponseCode CODE_900 = new ResponseCode(900);
    public final int code;

    public ResponseCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        // Formats the boxed int with %s, giving its decimal digits; for example, FOUND prints 302.
        return String.format("%s", Integer.valueOf(this.code));
    }
}
