/*
 * Hosts a new NeighborFragment as the whole window content.
 */
package com.tuya.smart.community.interaction.activity;

import android.os.Bundle;

import com.tuya.smart.community.interaction.fragment.NeighborFragment;

import unnamed.BaseActivity;

/**
 * The neighbours page as a screen of its own (when the mall hosts it instead of a tab).
 */
public class InteractionMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placing the fragment in android.R.id.content means this activity needs no layout of its
        // own.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, NeighborFragment.newInstance()).commit();
    }
}
