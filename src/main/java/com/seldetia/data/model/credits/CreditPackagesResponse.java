package com.seldetia.data.model.credits;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The answer of credits/packages: the packages on sale. */
public class CreditPackagesResponse {
    @SerializedName("data")
    private List<CreditPackage> data;

    public List<CreditPackage> getData() {
        return data;
    }
}
