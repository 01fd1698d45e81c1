/*
 * Serves only as a container for its nested ListResponse, which holds the requests Gson reads from
 * a "data" array and has no setter.
 */
package com.seldetia.data.model.payment;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OfflinePaymentResponse {

    public static class ListResponse {
        @SerializedName("data")
        private List<OfflinePaymentRequest> data;

        public List<OfflinePaymentRequest> getData() {
            return data;
        }
    }
}
