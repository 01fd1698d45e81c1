/*
 * Wraps a single MediaStream found under the JSON key server. The field stays null when that key
 * is missing.
 */
package com.seldetia.data.model.stream;

import com.google.gson.annotations.SerializedName;

public class StreamingServerResponse {
    @SerializedName("server")
    private MediaStream server;

    public MediaStream getServer() {
        return server;
    }

    public void setServer(MediaStream server) {
        this.server = server;
    }
}
