package com.solvobex.calculator.photo.vault.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The vault's main screen, shown once the calculator unlocks it.
 */
public class MainActivity extends AppCompatActivity {
}
