/*
 * Preference row that shows a fixed panel of eight tappable areas. On each bind, every area gets a
 * listener that posts a ThreadMenuEvent carrying that area's view id to the shared RxBus instance.
 * A subscriber tells the taps apart by that id rather than through the preference's own click
 * handling.
 */
package com.telletia.android.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.telletia.android.R;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadMenuEvent;

public class MenuPremiumFunctionPreference extends Preference {
    public MenuPremiumFunctionPreference(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        this(context, attrs, 0);
    }

    public MenuPremiumFunctionPreference(Context context, AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor so the layout is in place before any view holder is bound; each
        // id looked up when binding must exist in it.
        setLayoutResource(R.layout.layout_menu_premium_functions);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The row as a whole ignores taps, so only the inner areas react.
        holder.itemView.setClickable(false);

        // Listeners are set again on every bind, replacing any left on a reused view; each posts a
        // fresh event per tap.
        holder.findViewById(R.id.ll_premium_food_suggestion).setOnClickListener((v) -> {
            RxBus.instanceOf().post(new ThreadMenuEvent(R.id.ll_premium_food_suggestion));
        });

        holder.findViewById(R.id.ll_premium_memo).setOnClickListener((v) -> {
            RxBus.instanceOf().post(new ThreadMenuEvent(R.id.ll_premium_memo));
        });

        holder.findViewById(R.id.ll_premium_blood_pressure).setOnClickListener((v) -> {
            RxBus.instanceOf().post(new ThreadMenuEvent(R.id.ll_premium_blood_pressure));
        });

        holder.findViewById(R.id.ll_premium_blood_glucose).setOnClickListener((v) -> {
            RxBus.instanceOf().post(new ThreadMenuEvent(R.id.ll_premium_blood_glucose));
        });


        holder.findViewById(R.id.ll_premium_premium_plan).setOnClickListener((v) -> {
            RxBus.instanceOf().post(new ThreadMenuEvent(R.id.ll_premium_premium_plan));
        });

        holder.findViewById(R.id.ll_bazooka_lean_method).setOnClickListener((v) -> {
            RxBus.instanceOf().post(new ThreadMenuEvent(R.id.ll_bazooka_lean_method));
        });

        holder.findViewById(R.id.ll_pfc_look_back).setOnClickListener((v) -> {
            RxBus.instanceOf().post(new ThreadMenuEvent(R.id.ll_pfc_look_back));
        });

        holder.findViewById(R.id.ll_week_calorie_freely).setOnClickListener((v) -> {
            RxBus.instanceOf().post(new ThreadMenuEvent(R.id.ll_week_calorie_freely));
        });
    }
}
