/*
 * Describes one profile read from JSON: avatar, name, id, owning user id, and flags for primary,
 * deletable and delete. Each of the two main flags has two readers that return the same field:
 * getCanDelete and canDelete, and getPrimary and isPrimary. Callers may use either. The booleans
 * and user_id read false and 0 when absent, while id is an Integer and stays null.
 */
package com.seldetia.data.model.auth;

import com.google.gson.annotations.SerializedName;

public class Profile {
    @SerializedName("avatar")
    private String avatar;

    @SerializedName("can_delete")
    private boolean canDelete;

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("primary")
    private boolean primary;

    /**
     * The Java name keeps the underscore from the JSON key, which gives the accessors getUser_id
     * and setUser_id.
     */
    @SerializedName("user_id")
    private int user_id;

    @SerializedName("delete")
    private boolean delete;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public boolean canDelete() {
        return canDelete;
    }

    public boolean isPrimary() {
        return primary;
    }
}
