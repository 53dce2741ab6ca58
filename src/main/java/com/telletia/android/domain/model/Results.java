/*
 * Maps a general server response, binding each field to the JSON key named in its annotation.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class Results {
    @Json(name = "result")
    public String result;

    @Json(name = "error_message")
    public String errorMessage;

    /**
     * This is a primitive int, so a missing key leaves it at 0, whereas noticeUnread below is an
     * Integer and stays null when missing.
     */
    @Json(name = "show_notice")
    public int showNotice;

    @Json(name = "notice_unread")
    public Integer noticeUnread;

    @Json(name = "version")
    public String version;

    @Json(name = "onetime_token")
    public String onetimeToken;

    /**
     * This is also a primitive int, so it reads as 0 when the response omits the count.
     */
    @Json(name = "image_analysis_count")
    public int imageAalysisCount;

    public int getImageAalysisCount() {
        return imageAalysisCount;
    }

    public Integer getNoticeUnread() {
        return noticeUnread;
    }

    public int getShowNotice() {
        return showNotice;
    }

    public String getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }

    public String getOnetimeToken() {
        return onetimeToken;
    }
}
