/*
 * Inflates its layout and then finishes at once, so the activity closes as soon as it is created.
 */
package com.garbetro.ytsocial.activities.manageSpace;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garbetro.ytsocial.R;

public class ManageSpaceActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_space2);

        finish();
    }
}
