/*
 * Gson model for the reply to a request submission: success, status and message at the top level,
 * plus three nested objects for the title, an earlier request and the stored record. Each nested
 * object is null when its key is absent.
 */
package com.seldetia.data.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestSubmissionResult {
    @SerializedName("content_info")
    private ContentInfo contentInfo;

    @SerializedName("data")
    private Data data;

    /**
     * Non-null only when the JSON carries an existing_request object. A null here means the key
     * was absent or null, and the class does not tell those cases apart.
     */
    @SerializedName("existing_request")
    private ExistingRequest existingRequest;

    @SerializedName("message")
    private String message;

    /**
     * An int, while ExistingRequest.status is a String, so the two status keys need different JSON
     * types.
     */
    @SerializedName("status")
    private int status;

    /**
     * Read only through isSuccess, with no setter. It is false both when the server sends false
     * and when the key is missing.
     */
    @SerializedName("success")
    private boolean success;

    public ContentInfo getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public ExistingRequest getExistingRequest() {
        return existingRequest;
    }

    public void setExistingRequest(ExistingRequest existingRequest) {
        this.existingRequest = existingRequest;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class ContentInfo {
        /**
         * A boxed Integer, so an absent id reads as null rather than 0. The two external ids
         * beside it are Strings kept as sent.
         */
        @SerializedName("id")
        private Integer id;

        @SerializedName("tmdb_id")
        private String tmdbId;

        @SerializedName("imdb_id")
        private String imdbId;

        @SerializedName("title")
        private String title;

        @SerializedName("type")
        private String type;

        public Integer getId() {
            return id;
        }

        public String getTmdbId() {
            return tmdbId;
        }

        public String getImdbId() {
            return imdbId;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    public static class ExistingRequest {
        @SerializedName("status")
        private String status;

        /**
         * A time kept as unparsed text.
         */
        @SerializedName("requested_at")
        private String requestedAt;

        public String getStatus() {
            return status;
        }

        public String getRequestedAt() {
            return requestedAt;
        }
    }

    /** The request the server stored, with the title it is for. */
    public static class Data {
        /**
         * Typed as the local Media entity, so Gson fills this nested object through that class's
         * own field bindings.
         */
        @SerializedName("request")
        private com.seldetia.data.local.entity.Media request;

        public com.seldetia.data.local.entity.Media getRequest() {
            return request;
        }
    }
}
