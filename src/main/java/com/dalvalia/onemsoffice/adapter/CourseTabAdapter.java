/*
 * Fragment pager whose pages come from a caller-owned list. It keys both page ids and page
 * positions on the fragment object itself rather than its index.
 */
package com.dalvalia.onemsoffice.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter where page i shows fragments.get(i). Callers may remove pages from the list
 * and call notifyDataSetChanged(): each fragment keeps its own page id, so the pages left keep
 * their fragments and the removed ones go.
 */
public class CourseTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public CourseTabAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour, off-screen pages are held at STARTED and only the selected page is
        // resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The fragment manager tags each page with this id. A fragment that moves to another index
        // is therefore found again under its old tag instead of being rebuilt.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        // POSITION_NONE makes the pager destroy that page; any other value keeps the page and
        // moves it to the returned index.
        return index < 0 ? POSITION_NONE : index;
    }
}
