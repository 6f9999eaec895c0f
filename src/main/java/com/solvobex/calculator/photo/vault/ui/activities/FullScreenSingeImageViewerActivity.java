/*
 * Shows one MyFile full screen: onCreate reads it from the EXTRA_IMAGE_FILE serializable extra,
 * Glide loads the file at its current path into the layout's ImageView, and the back button gets a
 * BackOrToggleClickListener of kind 0.
 */
package com.solvobex.calculator.photo.vault.ui.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;

import app.ui.listeners.BackOrToggleClickListener;

/**
 * Shows one device photo (extra extra_image_file) full screen before it is hidden.
 */
public class FullScreenSingeImageViewerActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE_FILE = "extra_image_file";
    public MyFile imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_single_image);
        // The launching intent has to carry EXTRA_IMAGE_FILE, because the next lines call
        // getCurrentPath() on this value without a null check.
        imageFile = (MyFile) getIntent().getSerializableExtra(EXTRA_IMAGE_FILE);
        ImageView imageView = findViewById(R.id.iv_image);
        Glide.with(imageView).load(imageFile.getCurrentPath()).into(imageView);
        findViewById(R.id.btn_back).setOnClickListener(new BackOrToggleClickListener(this, 0));
    }
}
