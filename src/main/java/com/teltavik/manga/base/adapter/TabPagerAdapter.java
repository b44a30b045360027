package com.teltavik.manga.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, in list order.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * After the activity is recreated the fragment manager hands back its restored fragment, not
     * the list's new one; the list takes the one actually shown, so callers reach that one.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
