/*
 * Turns failed Retrofit calls into one user-facing error string. Raw error bodies are read from a
 * Response or an HttpException and parsed by parseApiError. resolveMessage then takes the first
 * field error, then the top-level message, then the throwable's own text. Each candidate passes
 * through localizeMessage, which maps known server keys to English sentences. All members are
 * static and share one Gson instance.
 */
package unnamed;

import android.text.TextUtils;

import com.seldetia.data.model.auth.ApiError;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ApiErrorMessages {

    /**
     * Applied by truncate only to bodies that are not JSON, so a 450-character plain-text or HTML
     * error page keeps its first 300 characters.
     */
    private static final int MAX_SERVER_MESSAGE_LENGTH = 300;

    public static final Gson gson = new Gson();

    /**
     * Passes no throwable, so the result comes only from the error body; it is null when the body
     * is absent, unreadable or holds no usable message.
     */
    public static String fromResponse(Response response) {
        return resolveMessage(parseErrorBody(response), null);
    }

    /**
     * parseHttpError gives null for anything but HttpException, so network or other failures fall
     * through to the throwable's own message.
     */
    public static String fromThrowable(Throwable throwable) {
        return resolveMessage(parseHttpError(throwable), throwable);
    }

    public static String resolveMessage(ApiError apiError, Throwable throwable) {
        String fieldMessage = firstErrorMessage(apiError);
        if (!TextUtils.isEmpty(fieldMessage)) {
            return fieldMessage;
        }
        if (apiError != null) {
            String apiMessage = localizeMessage(apiError.getMessage());
            if (!TextUtils.isEmpty(apiMessage)) {
                return apiMessage;
            }
        }
        // An HTTP failure whose body yielded nothing returns null here rather than falling back to
        // the exception's own text, so the caller decides what to show.
        if (throwable instanceof HttpException) {
            return null;
        }
        // The throwable's text still goes through localizeMessage, so a bare "invalid_grant"
        // becomes the credentials sentence.
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            return localizeMessage(throwable.getMessage());
        }
        return null;
    }

    public static String firstFieldError(ApiError apiError, String field) {
        if (apiError == null || apiError.getErrors() == null) {
            return null;
        }
        List<String> messages = apiError.getErrors().get(field);
        if (messages != null && !messages.isEmpty()) {
            return localizeMessage(messages.get(0));
        }
        return null;
    }

    /**
     * Fields are visited in the iteration order of the map returned by getErrors(), and empty
     * lists are skipped. For example, {"email": [], "password": ["validation.required"]} returns
     * "This field is required.".
     */
    public static String firstErrorMessage(ApiError apiError) {
        if (apiError == null || apiError.getErrors() == null || apiError.getErrors().isEmpty()) {
            return null;
        }

        for (Map.Entry<String, List<String>> entry : apiError.getErrors().entrySet()) {
            List<String> messages = entry.getValue();
            if (messages == null || messages.isEmpty()) {
                continue;
            }
            String message = localizeMessage(messages.get(0));
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Matching uses the trimmed, lower-cased text, so " Validation.Required " maps too. Unknown
     * text comes back trimmed with its case kept, and null, empty or whitespace-only input gives
     * null.
     */
    public static String localizeMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        String trimmed = message.trim();
        if (TextUtils.isEmpty(trimmed)) {
            return null;
        }

        switch (trimmed.toLowerCase(Locale.US)) {
            case "validation.required":
                return "This field is required.";
            case "validation.email":
                return "Please enter a valid email address.";
            case "validation.unique":
                return "This email is already registered. Please sign in or use another email.";
            case "validation.confirmed":
                return "The password confirmation does not match.";
            case "validation.min.string":
                return "This value is too short.";
            case "invalid_grant":
            case "the user credentials were incorrect.":
                return "The email or password is incorrect.";
            default:
                break;
        }

        return trimmed;
    }

    /**
     * Any failure while reading the body or parsing it with Gson is logged and swallowed, so
     * callers only ever see null for a bad body.
     */
    public static ApiError parseErrorBody(Response response) {
        try {
            if (response != null && response.errorBody() != null) {
                return parseApiError(response.errorBody().string());
            }
        } catch (Exception e) {
            Logger7.error(e, "Failed to parse API error body");
        }
        return null;
    }

    public static ApiError parseHttpError(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return null;
        }

        try {
            HttpException httpException = (HttpException) throwable;
            if (httpException.response() != null && httpException.response().errorBody() != null) {
                return parseApiError(httpException.response().errorBody().string());
            }
        } catch (Exception e) {
            Logger7.error(e, "Failed to parse API error body");
        }
        return null;
    }

    /**
     * Dispatches on the first non-blank character. '{' is parsed as a JSON object, and '"' as a
     * JSON string literal whose content becomes the message. Any other text is kept as a plain
     * message cut to the length cap. For example, "\"Server down\"" gives ApiError("Server down").
     * Malformed JSON makes Gson throw, which the two parse callers catch.
     */
    public static ApiError parseApiError(String rawError) {
        if (TextUtils.isEmpty(rawError)) {
            return null;
        }

        String trimmed = rawError.trim();
        if (TextUtils.isEmpty(trimmed)) {
            return null;
        }

        char firstChar = trimmed.charAt(0);
        if (firstChar == '{') {
            return gson.fromJson(trimmed, ApiError.class);
        }

        if (firstChar == '"') {
            String message = gson.fromJson(trimmed, String.class);
            // A body of "" decodes to an empty string and gives null instead of an ApiError with
            // no message.
            if (TextUtils.isEmpty(message)) {
                return null;
            }
            return new ApiError(message);
        }

        return new ApiError(truncate(trimmed));
    }

    public static String truncate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        if (value.length() <= MAX_SERVER_MESSAGE_LENGTH) {
            return value;
        }
        return value.substring(0, MAX_SERVER_MESSAGE_LENGTH);
    }
}
