package com.seldetia.data.model.auth;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class UserAuthInfo {
    @SerializedName("active")
    private int active;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("devices")
    private List<com.seldetia.data.model.Device> deviceList;

    @SerializedName("email")
    private String email;

    @SerializedName("expired_in")
    private String expiredIn;

    @SerializedName("id")
    private int id;

    @SerializedName("message")
    private String message;

    @SerializedName("name")
    private String name;

    @SerializedName("pack_id")
    private String packId;

    @SerializedName("pack_name")
    private String packName;

    @SerializedName("premuim")
    private Integer premuim;

    @SerializedName("profiles")
    private List<Profile> profiles;

    @SerializedName("start_at")
    private String startAt;

    @SerializedName("type")
    private String type;

    @SerializedName("verified")
    private int verified;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExpiredIn() {
        return expiredIn;
    }

    public void setExpiredIn(String expiredIn) {
        this.expiredIn = expiredIn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public Integer getPremuim() {
        return premuim;
    }

    public void setPremuim(Integer premuim) {
        this.premuim = premuim;
    }

    public List<com.seldetia.data.model.Device> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<com.seldetia.data.model.Device> deviceList) {
        this.deviceList = deviceList;
    }

    public List<Profile> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<Profile> profiles) {
        this.profiles = profiles;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
}
