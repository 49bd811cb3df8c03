package com.filter.camera.lite;

import android.os.Bundle;

import ads.splash.BaseFragment;

/**
 * An optional provider of the home screen's main fragment. None is registered by default, so
 * {@link #getOrNull()} answers null and MainActivity falls back to its MainTabFragment.
 */
public abstract class MainService {
    public static volatile MainService instance;

    public static MainService getOrNull() {
        return instance;
    }

    public abstract BaseFragment createMainFragment(Bundle args);
}
