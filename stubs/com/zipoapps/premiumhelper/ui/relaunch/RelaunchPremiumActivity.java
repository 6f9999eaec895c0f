package com.zipoapps.premiumhelper.ui.relaunch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ShareClickListener;

import com.solvobex.calculator.photo.vault.R;

import premium.PremiumManager;

/**
 * Stand-in for the PremiumHelper SDK's relaunch offer screen: it shows the layout App configured
 * for it; nothing can be bought here. Its close control closes it.
 */
public class RelaunchPremiumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PremiumManager.getInstance().configuration.configuration.g[0]);
        findViewById(R.id.btn_close).setOnClickListener(new ShareClickListener(this, 3));
    }
}
