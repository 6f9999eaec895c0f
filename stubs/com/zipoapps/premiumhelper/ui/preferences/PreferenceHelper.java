package com.zipoapps.premiumhelper.ui.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.solvobex.calculator.photo.vault.R;

import premium.PremiumManager;

/**
 * Stand-in for the PremiumHelper SDK's premium preference: a settings row that shows a lock while
 * there is no active purchase. a() tells whether premium is active; b() is the hook subclasses use
 * to update their own state when the row is bound.
 */
public class PreferenceHelper extends Preference {

    public PreferenceHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_premium_lock);
    }

    public boolean a() {
        return PremiumManager.companion.getInstance().hasActivePurchase();
    }

    public void b() {
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.findViewById(R.id.premium_lock).setVisibility(a() ? android.view.View.GONE : android.view.View.VISIBLE);
        b();
    }
}
