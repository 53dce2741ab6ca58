/*
 * Maps an account-related server response: status and messages, token strings with an expiry
 * string, retry and re-registration flags, and user identifiers. Each field is bound to the JSON
 * key in its annotation. Fields are public and only getters are declared, so values come from
 * deserialization or from direct field writes.
 */
package com.telletia.android.domain.model;

import androidx.annotation.Nullable;

import com.squareup.moshi.Json;

public class ResultsAccount {
    @Json(name = "result")
    public String result;

    @Json(name = "message")
    public String message;

    /**
     * Declared as Integer rather than int, so null separates a missing retry key from an explicit
     * 0. retryCreateAccount works the same way.
     */
    @Json(name = "retry")
    public Integer retry;

    @Json(name = "error_message")
    public String errorMessage;

    @Json(name = "access_token")
    public String accessToken;

    @Json(name = "refresh_token")
    public String refreshToken;

    @Json(name = "expired_date")
    public String expiredDate;

    /**
     * relogin and forceRegister are primitive ints that read as 0 when absent, so callers cannot
     * tell an absent key from 0.
     */
    @Json(name = "relogin")
    public int relogin;

    @Json(name = "force_register")
    public int forceRegister;

    @Json(name = "retry_create_account")
    public Integer retryCreateAccount;

    @Json(name = "activate_token")
    public String activateToken;

    @Json(name = "user_id")
    public int userId;

    @Json(name = "id")
    public int id;

    /**
     * Nullable, and a string rather than a boolean, so callers must null-check it before comparing
     * its text.
     */
    @Nullable
    @Json(name = "have_profile")
    public String haveProfile;

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getActivateToken() {
        return activateToken;
    }

    public Integer getRetry() {
        return retry;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getResult() {
        return result;
    }

    public int getRelogin() {
        return relogin;
    }

    public int getForceRegister() {
        return forceRegister;
    }

    public String getMessage() {
        return message;
    }

    public int getUserId() {
        return userId;
    }

    public Integer getRetryCreateAccount() {
        return retryCreateAccount;
    }

    public int getId() {
        return id;
    }

    @Nullable
    public String getHaveProfile() {
        return haveProfile;
    }
}
