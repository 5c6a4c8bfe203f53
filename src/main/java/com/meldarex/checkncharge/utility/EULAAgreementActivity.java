/*
 * A screen that only inflates the licence agreement layout; it reads no settings and uses no
 * extras.
 */
package com.meldarex.checkncharge.utility;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.emerson.checkncharge.R;

/**
 * Shows the end-user licence agreement.
 */
public class EULAAgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eula);
    }
}
