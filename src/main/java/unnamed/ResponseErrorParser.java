package unnamed;

import com.google.gson.Gson;
import com.seldetia.data.model.auth.ApiError;

import okhttp3.ResponseBody;
import retrofit2.Response;

/** The message of a failed backend response: the error body's "message", else the HTTP reason. */
public final class ResponseErrorParser {
    private ResponseErrorParser() {
    }

    public static String fromResponse(Response<?> response) {
        try (ResponseBody body = response.errorBody()) {
            ApiError error = body == null ? null : new Gson().fromJson(body.charStream(), ApiError.class);
            if (error != null && error.getMessage() != null) return error.getMessage();
        } catch (RuntimeException ignored) {
            // An error body that isn't JSON falls back to the HTTP reason below.
        }
        return response.message();
    }
}
