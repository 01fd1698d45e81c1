package unnamed;

import com.google.gson.annotations.SerializedName;

/** The server's envelope: a success flag, a message and the payload. */
public class ApiResult<T> {
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public T getBody() {
        return data;
    }
}
