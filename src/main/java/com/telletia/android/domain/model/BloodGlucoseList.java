/*
 * Holds one page of blood-glucose readings decoded by Moshi, together with the next_page value and
 * a result string.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * 血糖値一覧
 */
public class BloodGlucoseList {

    @Json(name = "next_page")
    public String nextPage;

    @Json(name = "bloodglucoses")
    public List<BloodGlucose> bloodGlucoses;

    @Json(name = "result")
    public String result;

    // 次ページ
    public String getNextPage() {
        // Returned as a raw String; this class does not decide what marks the last page.
        return nextPage;
    }

    public void setNextPage(final String nextPage) {
        this.nextPage = nextPage;
    }

    //血糖値リスト
    public List<BloodGlucose> getBloodglucoses() {
        return bloodGlucoses;
    }

    public void setBloodglucoses(List<BloodGlucose> bloodGlucoses) {
        this.bloodGlucoses = bloodGlucoses;
    }

    //結果
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
