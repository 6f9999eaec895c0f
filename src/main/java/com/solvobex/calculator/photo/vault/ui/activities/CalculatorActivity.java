package com.solvobex.calculator.photo.vault.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The calculator that opens the app and locks the vault.
 */
public class CalculatorActivity extends AppCompatActivity {
}
