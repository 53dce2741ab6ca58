package com.telletia.android.meal.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import com.telletia.android.R
import com.telletia.android.databinding.ActivityMealRegisterBinding
import com.telletia.android.di.BaseDaggerActivity
import com.telletia.android.presentation.feature.admanager.alreadyShowInterstitialToday
import com.telletia.android.presentation.feature.admanager.setLastInterstitialShowDay
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter
import com.telletia.android.presentation.feature.meal.MealRegisterViewModel
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.FoodUtils
import com.telletia.android.widget.CalorieWidgetStatic
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import javax.inject.Inject

import timber.log.Timber

class MealRegisterActivity : BaseDaggerActivity() {

    private lateinit var _binding: ActivityMealRegisterBinding
    private val binding get() = _binding


    @Inject
    lateinit var barcodeRouter: BarcodeScanRouter

    @Inject
    lateinit var manageMyManageRouter: ManageMyMenuRouter

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: MealRegisterViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var calorieWidgetStatic: CalorieWidgetStatic

    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.mealRegisterNavContainer) as NavHostFragment)
            .navController
    }

    private var loadingInterstitialAd = false
    private var mInterstitialAd: InterstitialAd? = null
    private fun loadAd() {

        if (alreadyShowInterstitialToday(this)) {
            return
        } else if (loadingInterstitialAd || mInterstitialAd != null) {
            return
        }

        loadingInterstitialAd = true
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            getString(R.string.feature_admob_unit_id_record_of_dinner_interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Timber.e(loadAdError.message + " :  " + loadAdError.cause)
                    mInterstitialAd = null
                    loadingInterstitialAd = false
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    loadingInterstitialAd = false
                }
            })
    }

    private fun showInterstitialAdIfNeed(onFinish: () -> Unit) {
        if (mInterstitialAd != null) {
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    mInterstitialAd = null
                    onFinish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    mInterstitialAd = null
                    onFinish()
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    setLastInterstitialShowDay(this@MealRegisterActivity)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                }
            }
            mInterstitialAd!!.show(this)
        } else {
            onFinish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMealRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.mealRegisterToolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        lifecycle.addObserver(viewModel)

        viewModel.isDinnerRecorded.observe(this) { isDinnerRecorded ->
            if (!isDinnerRecorded) {
                return@observe
            }

            if (isDinnerRecorded && viewModel.shouldLoadInterstitialAd) {
                loadAd()
            }

            viewModel.consumeDinnerRecorded()
        }

        val appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        if (savedInstanceState == null) {
            // Opened with a "From" extra (e.g. from a shortcut): register for the current meal time
            var isEmptyDate = intent.getStringExtra("From").isNullOrEmpty()
            if (!isEmptyDate) {
                viewModel.showedFromShortcut()

                intent.putExtra(getString(R.string.feature_register_nav_key_date), "")
                intent.putExtra(
                    getString(R.string.feature_register_nav_key_meal_position),
                    FoodUtils.decideFoodPosition(SimpleDateFormatUtils.getCurrentHourMinutes())
                )
                intent.putExtra(
                    getString(R.string.feature_register_nav_key_meal_register_first_tab_position),
                    -1
                )
            }
            navController.setGraph(
                R.navigation.meal_register_navigation_graph,
                intent.extras
            )
        } else {
            navController.setGraph(R.navigation.meal_register_navigation_graph)
        }

        onBackPressedDispatcher.addCallback(this) {
            showInterstitialAdIfNeed {
                if (!navController.navigateUp() && !super.onSupportNavigateUp()) {
                    finish()
                }
            }
            calorieWidgetStatic.updateWidget(this@MealRegisterActivity)
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, date: String?, mealPosition: Int, defaultOpenTab: Int = -1) {
            val intent = Intent(activity, MealRegisterActivity::class.java)
                .apply {
                    putExtra(activity.getString(R.string.feature_register_nav_key_date), date)
                    putExtra(
                        activity.getString(R.string.feature_register_nav_key_meal_position),
                        mealPosition
                    )
                    putExtra(
                        activity.getString(R.string.feature_register_nav_key_meal_register_first_tab_position),
                        defaultOpenTab
                    )
                }
            activity.startActivityForResult(intent, 10001)
        }
    }


}
