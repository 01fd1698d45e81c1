/*
 * Holds one device's serial number, which Gson reads from the serial_number key; UserAuthInfo
 * keeps a list of these.
 */
package com.seldetia.data.model;

import com.google.gson.annotations.SerializedName;

public class Device {
    @SerializedName("serial_number")
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
