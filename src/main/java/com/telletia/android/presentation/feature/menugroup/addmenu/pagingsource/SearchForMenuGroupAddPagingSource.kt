/*
 * Pages meal search results for one query and meal type filter on the menu-group add screen. load
 * turns each page key into an index range over the results buffer, asks the search use case for
 * the next API page only when the buffer is too short and the last API page has not been reached,
 * then returns a copied slice. The buffer, the counters and the first page size are per-instance
 * state, so pages after 1 depend on page 1 having loaded here first.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.telletia.android.domain.usecase.FetchMealSearchListForMenuGroupSearchUseCase
import com.telletia.android.infra.api.response.RegisteredMealResponse

class SearchForMenuGroupAddPagingSource(
    private val fetchMealSearchListForMenuGroupSearchUseCase: FetchMealSearchListForMenuGroupSearchUseCase,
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
        val nextPage = params.key ?: 1
        val nextPageNumber = (nextPage) + 1
        val prevPageNumber = if (nextPage == 1) null else nextPage - 1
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

        // Before any call, totalApiPage is 0, so 1..0 is empty and only the size test decides;
        // once nowApiPage reaches totalPage, say 3 of 3, no further call is made.
        if (needT4AInfo) { // 移動先要素番号が配列でサイズ超過になる場合
            try {
                // Apiのpageは1始まりとする。 APIとpageNumberがような挙動をするように、nowApiPageにおいてはインクリメントする処理を入れる。
                val apiResult = fetchMealSearchListForMenuGroupSearchUseCase(
                    nowApiPage + 1, filterMealType, nowQuery)
                results.addAll(apiResult.data)
                totalApiPage = apiResult.totalPage
                nowApiPage++
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Every exception from the use case is caught and reported as a load error with a
                // fixed message, and the buffer is left as it was.
                return LoadResult.Error(Exception("読み込みに失敗しました"))
            }
        }

        return when { // 最後のデータ位置が、配列の既存要素サイズの範囲内 -> 既存配列のみでページの挿す要素が満たされる場合　nextKeyも有効
            // Example: a first load of 60 with an API page of 100 items gives page 1 indexes 0 to
            // 59 and nextKey 2; page 2 of size 20 takes 60 to 79 with no call; page 4, 100 to 119,
            // fetches API page 2.
            endIndex <= results.size - 1 -> {
                val answerList = ArrayList<RegisteredMealResponse>()
                answerList.addAll(results.subList(startIndex, endIndex + 1))
                LoadResult.Page(
                    data = answerList,
                    prevKey = prevPageNumber,
                    nextKey = nextPageNumber
                )
            }

            // 開始要素の位置が配列の既存要素数以下の場合 -> 既存配列では要素を満たせないので、残りの要素を返しnextKeyはnull
            startIndex <= results.size -> {
                // Returns the tail from startIndex with a null nextKey, which ends appending; when
                // startIndex equals results.size the tail is empty.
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
                // Reached when startIndex lies past results.size, where subList would throw, so an
                // empty last page is returned.
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = prevPageNumber,
                    nextKey = null
                )
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RegisteredMealResponse>): Int? {
        // Keys depend on the list accumulated in this instance, so a new source starts from page 1.
        return null
    }
}
