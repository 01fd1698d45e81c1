/*
 * Describes one package offered for sale, as Gson parses it, with a mutable field for each JSON
 * key. Only id is numeric. The credit amount, price and price label arrive as strings, so any
 * arithmetic on them needs parsing first, and id stays 0 when its key is missing.
 */
package com.seldetia.data.model.credits;

import com.google.gson.annotations.SerializedName;

public class CreditPackage {
    /**
     * Kept as the String that was sent; nothing here checks that it is a number.
     */
    @SerializedName("credits_amount")
    private String creditsAmount;

    @SerializedName("currency")
    private String currency;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private String price;

    @SerializedName("price_label")
    private String priceLabel;

    public String getCreditsAmount() {
        return creditsAmount;
    }

    public void setCreditsAmount(String creditsAmount) {
        this.creditsAmount = creditsAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }
}
