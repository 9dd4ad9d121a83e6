/*
 * JSON body for profile/changepassword, sending NewPassword and OldPassword.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class ChangePassRequest {

    @SerializedName("NewPassword")
    private final String newPassword;

    @SerializedName("OldPassword")
    private final String oldPassword;

    /**
     * The new password comes first. Both are Strings, so swapped arguments still compile.
     */
    public ChangePassRequest(String newPassword, String oldPassword) {
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }
}
