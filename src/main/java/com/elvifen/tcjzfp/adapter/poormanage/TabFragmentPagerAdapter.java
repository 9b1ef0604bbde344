/*
 * Pages a fixed list of fragments with matching tab titles. destroyItem only hides a fragment
 * instead of removing it, and instantiateItem shows it again, so each fragment keeps its view and
 * state while off screen. Both lists are kept by reference from the constructor. titles must have
 * at least as many entries as fragments, since getPageTitle indexes it with the same positions.
 */
package com.elvifen.tcjzfp.adapter.poormanage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 适配
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> titles = new ArrayList<String>();
    /**
     * Same manager passed to super; used for the show and hide transactions.
     */
    private FragmentManager fragmentManager;

    public TabFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments,
                                   ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    //显示该页的Fragment
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super looks up the fragment already added for this position or adds it via getItem; the
        // show then undoes any earlier hide.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    //只隐藏Fragment，不销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // super.destroyItem is not called, so the fragment stays attached and only its visibility
        // changes. The fragment is taken from the list by position rather than from object.
        Fragment fragment = fragments.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
