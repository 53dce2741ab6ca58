/*
 * Serves memo items to the Paging library by slicing a local cache that is filled on demand from a
 * page-numbered API. Paging keys are display pages, separate from API pages: load turns a key into
 * an index range, fetches API pages until the range is covered or an empty page marks the end,
 * then returns that slice. The cache, the next API page and the end flag persist across loads, and
 * key 1 records the first page's size that later offsets depend on.
 */
package com.telletia.android.presentation.feature.memo.list

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.telletia.android.domain.usecase.FetchMemoListUseCase
import com.telletia.android.infra.api.response.MemoItem

class MemoListPagingSource(
    private val fetchMemoListUseCase: FetchMemoListUseCase
) : PagingSource<Int, MemoItem>() {

    /** 1ページ目に必要なデータ数 */
    private var firstPageNeedDataCount = -1

    /** APIから取得したメモを順に積み上げたリスト */
    private val results = arrayListOf<MemoItem>()

    /** 次にAPIから取得するページ番号 */
    private var nowApiPage = 1

    /** APIの最終ページまで取得済みかどうか */
    private var loadedFinalPage = false

    override fun getRefreshKey(state: PagingState<Int, MemoItem>): Int? {
        // Keys are page numbers that depend on the first load of this source, so refresh from the top.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MemoItem> {
        // 現在の画面max数
        val loadSize = params.loadSize
        // 現在の表示画面page数
        val key = params.key ?: 1
        // 次の画面page数
        val nextPage = key + 1
        // 前の画面page数
        val prevPage = if (key == 1) null else key - 1

        // ページ数が1の場合には先頭から描画するため、plusに0を渡す
        if (key == 1) {
            firstPageNeedDataCount = loadSize
        }
        // For example, with a first load size of 60 and a later size of 20, key 3 starts at 60 + 1
        // * 20 = 80 and ends at index 99.
        val plus = if (key == 1) 0 else
            firstPageNeedDataCount + (key - 2) * loadSize
        val tempLoadingFinalIndex = plus + loadSize - 1

        try {
            // 表示に必要な件数が揃うか、最終ページに達するまでAPIから取得する
            while (!(loadedFinalPage) && tempLoadingFinalIndex > results.size - 1) {
                val fetchedList = fetchMemoListUseCase(page = nowApiPage)
                // A null or empty memo list sets the end flag permanently, so later loads no
                // longer call the API.
                if (fetchedList.memo.isNullOrEmpty()) {
                    loadedFinalPage = true
                } else {
                    results.addAll(fetchedList.memo!!)
                    ++nowApiPage
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Pages fetched before the failure stay cached, and nowApiPage advances only on
            // success, so a retry resumes at the failed API page.
            return LoadResult.Error(Exception("読み込みに失敗しました"))
        }

        return when {

            // 表示する要素がすべて取得済みの場合は、その範囲を渡して次のページへ続ける
            tempLoadingFinalIndex <= results.size - 1 -> {
                // toList copies the subList view, so the returned page does not share the mutable
                // cache.
                LoadResult.Page(
                    data = results.subList(
                        plus,
                        tempLoadingFinalIndex + 1
                    ).toList(),
                    prevKey = prevPage,
                    nextKey = nextPage
                )
            }

            // 一部しか取得できない場合は、残りをすべて渡して終了する
            plus <= results.size -> {
                // With 90 cached items and a range of 80 to 99, this returns 80 to 89; when plus
                // equals the size, the final page is empty.
                LoadResult.Page(
                    data = results.subList(
                        plus,
                        results.size
                    ).toList(),
                    prevKey = prevPage,
                    nextKey = null
                )
            }

            /**
             * これ以上取れるデータがない場合は空の配列を渡し、画面描画を完了させてあげる
             */
            else -> {
                LoadResult.Page(data = emptyList(), prevKey = prevPage, nextKey = null)
            }
        }
    }
}
