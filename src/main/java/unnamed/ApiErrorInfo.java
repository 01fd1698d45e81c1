/*
 * Error model carrying a message and a numeric code, which are read through getCode and the public
 * fields and set through two setters.
 */
package unnamed;

public class ApiErrorInfo extends BaseModel {
    public String message;
    public int code;

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
