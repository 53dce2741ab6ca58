/*
 * Assembles the meal and premium-status services, repositories and use cases by hand from one
 * HttpClient, so tests can call what the screens call against the test backend. There are two
 * Retrofit instances. One is built from a client created with false. The other is created with
 * true and used only for MealApiWithFileService. RxJava work uses the trampoline scheduler and so
 * finishes on the calling thread, while coroutine work goes to one Default-dispatcher scope that
 * premiumStatus and saveMyMenu share.
 */
package com.telletia.android.presentation.feature

import android.content.Context
import android.os.Looper
import com.telletia.android.api.HttpClient
import com.telletia.android.billing.data.repository.TelletiaBillingDataRepository
import com.telletia.android.data.repository.AppMenuInfoRepositoryImpl
import com.telletia.android.domain.model.generateEmptyMyMenu
import com.telletia.android.domain.usecase.GetPremiumStatusUseUseCaseImpl
import com.telletia.android.domain.usecase.PostMyMenuUseCase
import com.telletia.android.domain.usecase.intoUpdateMyMenuRequest
import com.telletia.android.infra.api.BillingApiService
import com.telletia.android.infra.api.MealApiService
import com.telletia.android.infra.api.MealApiWithFileService
import com.telletia.android.infra.api.OtherApiService
import com.telletia.android.infra.repository.InitResumeRepositoryImpl
import com.telletia.android.infra.repository.MealDataRepository
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The my-menu and menu-group services, repositories and use cases as NetworkModule, RepositoryModule
 * and UseCaseModule put them together (the app's component does not run in tests yet).
 */
class MyMenuWiring(private val context: Context) {
    private val http = HttpClient()
    val retrofit: Retrofit = http.createRetrofit(http.generateClient(context, false))
    private val multi: Retrofit = http.createRetrofit(http.generateClient(context, true))
    val mealApi: MealApiService = retrofit.create(MealApiService::class.java)
    /**
     * The repository gets both the plain meal API and the file-upload service built from the
     * second Retrofit instance.
     */
    val mealRepository = MealDataRepository(mealApi, multi.create(MealApiWithFileService::class.java), Schedulers.trampoline())
    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Each call builds a new use case, whose repositories share this object's Retrofit and scope.
     */
    fun premiumStatus() = GetPremiumStatusUseUseCaseImpl(
        context,
        InitResumeRepositoryImpl(AppMenuInfoRepositoryImpl(retrofit.create(OtherApiService::class.java), Dispatchers.IO)),
        TelletiaBillingDataRepository(retrofit.create(BillingApiService::class.java), Schedulers.trampoline()),
        scope
    )

    /** Saves a my menu through the use case the my-menu screens save with. */
    fun saveMyMenu(name: String, calorie: String = "420") = runBlocking {
        // Starts from the empty my menu and changes only the name and calorie, keeping every other
        // field as generateEmptyMyMenu sets it.
        val empty = generateEmptyMyMenu()
        val menu = empty.copy(name = name, nutrition = empty.nutrition.copy(calorie = calorie))
        // runBlocking holds the test until the use case returns, and that result becomes
        // saveMyMenu's value.
        PostMyMenuUseCase(mealRepository, scope)(menu.intoUpdateMyMenuRequest(""))
    }

    companion object {
        /** Runs the main looper until the condition holds (view model work resumes there). */
        fun awaitMain(condition: () -> Boolean) {
            // A condition that is already true returns at once; otherwise each pass drains the
            // main looper and sleeps 10 ms, failing with "timed out" after 30 seconds.
            val end = System.currentTimeMillis() + 30_000
            while (!condition()) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }
}
