package com.zipoapps.premiumhelper.ui.startlikepro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.FileClickListener;

import com.solvobex.calculator.photo.vault.R;

import premium.PremiumManager;

/**
 * Stand-in for the PremiumHelper SDK's premium offer screen: it shows the layout App configured
 * for it; nothing can be bought here. Its close control closes it through l().
 */
public class StartLikeProActivity extends AppCompatActivity {

    public static final int d_4 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PremiumManager.getInstance().configuration.configuration.d[0]);
        findViewById(R.id.btn_close).setOnClickListener(new FileClickListener(this, 3));
    }

    public void l() {
        finish();
    }
}
