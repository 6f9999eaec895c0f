package com.zipoapps.premiumhelper.ui.relaunch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import premium.PremiumManager;

/**
 * Stand-in for the PremiumHelper SDK's relaunch offer screen: it shows the layout App configured
 * for it; nothing can be bought here.
 */
public class RelaunchPremiumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PremiumManager.getInstance().configuration.configuration.g[0]);
    }
}
