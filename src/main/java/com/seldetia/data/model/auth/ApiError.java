/*
 * Carries an error reply: errors maps each field name to its list of messages, and message holds
 * the summary. Gson uses the no-argument constructor. The one-argument constructor sets only
 * message and leaves errors null, so check errors before reading it.
 */
package com.seldetia.data.model.auth;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ApiError {
    @SerializedName("errors")
    private java.util.Map<String, List<String>> errors;

    @SerializedName("message")
    private String message;

    public ApiError() {}

    public ApiError(String message) { this.message = message; }

    public java.util.Map<String, List<String>> getErrors() {
        return errors;
    }

    public void setErrors(java.util.Map<String, List<String>> errors) {
        this.errors = errors;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
