/*
 * Pages meal history for the menu-group add screen from a local buffer: load maps each page key to
 * an index range in results, calls the history use case for the next API page only when that range
 * runs past the buffer, then slices the page out. The buffer, the API page counters and the first
 * page size belong to the instance, so keys above 1 rely on page 1 having been loaded by the same
 * instance.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.telletia.android.domain.usecase.FetchMealHistoryListForMenuGroupSearchUseCase
import com.telletia.android.infra.api.response.RegisteredMealResponse

class HistoryForMenuGroupAddPagingSource(
    private val fetchMealHistoryListForMenuGroupSearchUseCase: FetchMealHistoryListForMenuGroupSearchUseCase,
    private val nowQuery: String,
    private val filterMealType: String
) : PagingSource<Int, RegisteredMealResponse>() {

    private var nowApiPage = 0 // APIのページ数を進めるときに使う
    private var totalApiPage = 0 // APIの総ページ数。これ以上通信するか否か判定するときに使う

    // 検索結果を配列に挿す。APIを叩くたび、pageの最後尾にaddAllされ配列の総数が増えていく
    private val results = ArrayList<RegisteredMealResponse>()

    // 1ページ目で要求された件数を保持（2ページ目以降の開始位置の計算に使う）
    private var firstPageNeedDataCount = -1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RegisteredMealResponse> {
        val loadSize = params.loadSize
        // A null key, as on the first load or a refresh, means page 1.
        val nextPage = params.key ?: 1
        val nextPageNumber = (nextPage) + 1
        val prevPageNumber = if (nextPage == 1) null else nextPage - 1
        // Later pages are offset by this first size, which may differ from later ones: with 60
        // then 20, page 2 covers indexes 60 to 79 and page 3 covers 80 to 99.
        if (nextPage == 1) {
            firstPageNeedDataCount = loadSize
        }

        //pageのstartIndexを定義
        val startIndex: Int = if (nextPage == 1) 0 else
            firstPageNeedDataCount + (nextPage - 2) * loadSize
        //pageのendIndexを定義
        val endIndex = loadSize + startIndex - 1

        // 要求された最後の要素が配列の既存の要素数を上回る場合、APIの総ページ数に達していなければ通信を行う。
        val needT4AInfo =
            if (totalApiPage in 1..nowApiPage) false /* API1回分取れる残量がすでにない　（もう一度呼ぶと逆にpage外を取得しようとしてエラーとなる）場合は、通信しない */
            else endIndex > results.size - 1 // 要求された範囲が既存の配列に収まらない場合のみ通信する

        // Only one API page is fetched per load, so if the new data still ends before endIndex,
        // the shorter page below is returned.
        if (needT4AInfo) { // 移動先要素番号が配列でサイズ超過になる場合
            try {
                // 配列に受け取りデータの値を入れる。pageは1始まりとする。
                val apiResult = fetchMealHistoryListForMenuGroupSearchUseCase(
                    nowApiPage + 1, filterMealType, nowQuery)
                // The buffer and counters change only after the call returns, so a retry after an
                // error asks for the same API page again.
                results.addAll(apiResult.data)
                totalApiPage = apiResult.totalPage
                nowApiPage++
            } catch (exception: Exception) {
                exception.printStackTrace()
                return LoadResult.Error(Exception("読み込みに失敗しました"))
            }
        }

        return when { // 最後のデータ位置が、配列の既存要素サイズの範囲内 -> 既存配列のみでページの挿す要素が満たされる場合　nextKeyも有効
            endIndex <= results.size - 1 -> {
                val answerList = ArrayList<RegisteredMealResponse>()
                // The slice is copied because a subList is a view on results, and later addAll
                // calls would invalidate it.
                answerList.addAll(results.subList(startIndex, endIndex + 1))
                LoadResult.Page(
                    data = answerList,
                    prevKey = prevPageNumber,
                    nextKey = nextPageNumber
                )
            }

            // 開始要素の位置が配列の既存要素数以下の場合 -> 既存配列では要素を満たせないので、残りの要素を返しnextKeyはnull
            startIndex <= results.size -> {
                val answerList = ArrayList<RegisteredMealResponse>()
                answerList.addAll(results.subList(startIndex, results.size))
                LoadResult.Page(
                    data = answerList,
                    prevKey = prevPageNumber,
                    nextKey = null
                )
            }

            // 開始要素が既存配列の範囲外の場合は空のページを返す
            else -> {
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = prevPageNumber,
                    nextKey = null
                )
            }
        }
    }

    /**
     * Null makes a refresh load with a null key, which starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, RegisteredMealResponse>): Int? {
        return null
    }
}
