/*
 * Declares the form-encoded memo calls: a paged list, plus fetch, save and delete of a user's memo
 * for one date. Dates are plain strings, so the caller is responsible for formatting them.
 */
package com.telletia.android.infra.api

import com.telletia.android.infra.api.response.Memo
import com.telletia.android.infra.api.response.MemoList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * fetchMemoList sends the page as an integer field. The fetch calls return the parsed MemoList or
 * Memo, while register and delete return nothing.
 */
interface MemoApiService {

    /**
     * メモリストをページごとに取得
     */
    @POST("memo/list")
    @FormUrlEncoded
    suspend fun fetchMemoList(
        @Field("user_id") userId: String,
        @Field("page") page: Int
    ): MemoList

    /**
     * 日付によるメモ取得
     */
    @POST("memo/get")
    @FormUrlEncoded
    suspend fun fetchMemo(
        @Field("user_id") userId: String,
        @Field("date") dateYyyyMmDd: String // 形式:yyyy-mm-dd
    ): Memo

    /**
     * メモの登録
     */
    @POST("memo/regist")
    @FormUrlEncoded
    suspend fun registerMemo(
        @Field("user_id") userId: String,
        @Field("date") dateYyyyMmDd: String, // 形式:yyyy-mm-dd
        @Field("memo") memo: String
    )

    /**
     * メモの削除
     */
    @POST("memo/delete")
    @FormUrlEncoded
    suspend fun deleteMemo(
        @Field("user_id") userId: String,
        @Field("date") dateYyyyMmDd: String // 形式:yyyy-mm-dd
    )
}
