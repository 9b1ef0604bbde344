/*
 * Opens StartActivity at once and finishes itself without setting a layout, so it does not stay on
 * the back stack.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
