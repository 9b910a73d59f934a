/*
 * Tabs are registered through addTab, which stores a TabInfo as the tab's tag and appends it to
 * the list the pager counts. getItem turns a position into a fragment by reading the
 * CertificateListHelper stored under "getter" in that tab's arguments. Both a page change and a
 * tab selection finish any running delete action mode on the activity.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;

import java.util.ArrayList;

/**
 * Connects a ViewPager with the action bar tabs: selecting a tab switches the page
 * and switching the page selects the matching tab.
 */
public class CertificateManagerActivity$TabsAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, ActionBar.TabListener {
    private final Context context;
    private final ActionBar actionBar;
    final ViewPager viewPager;
    private final ArrayList<CertificateManagerActivity$TabsAdapter$TabInfo> tabs = new ArrayList<CertificateManagerActivity$TabsAdapter$TabInfo>();
    final CertificateManagerActivity activity;

    public CertificateManagerActivity$TabsAdapter(CertificateManagerActivity activity, FragmentManager fm, ViewPager viewPager, ActionBar actionBar) {
        super(fm);
        this.activity = activity;
        context = viewPager.getContext();
        this.actionBar = actionBar;
        this.viewPager = viewPager;

        // The adapter registers itself with the pager in the constructor, so callers only create
        // it and add tabs.
        this.viewPager.setAdapter((PagerAdapter) this);
        this.viewPager.setOnPageChangeListener((ViewPager.OnPageChangeListener) this);
    }

    public void addTab(ActionBar.Tab tab, Bundle args) {
        CertificateManagerActivity$TabsAdapter$TabInfo tabInfo = new CertificateManagerActivity$TabsAdapter$TabInfo(this, args);
        tab.setTag(tabInfo);

        tab.setTabListener(this);
        // The list grows in the same order that tabs are added to the action bar, so a page index
        // equals the tab's navigation index; notifyDataSetChanged makes the pager pick up the new
        // count.
        tabs.add(tabInfo);
        actionBar.addTab(tab);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        CertificateManagerActivity$TabsAdapter$TabInfo info = tabs.get(position);
        CertificateManagerActivity$CertificateListHelper getter = (CertificateManagerActivity$CertificateListHelper) info.args.get("getter");
        Class<?> fragmentClass = getter.getFragmentClass();
        // Fragment.instantiate creates the class by name and attaches the tab's Bundle as its
        // arguments, so the fragment can read the same getter.
        return Fragment.instantiate(context, fragmentClass.getName(), info.args);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.finishActionMode();
        actionBar.setSelectedNavigationItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        Object tag = tab.getTag();
        for (int i = 0; i<tabs.size(); i++) {
            // Tabs are matched by identity against the stored TabInfo objects.
            if (tabs.get(i)==tag) {
                viewPager.setCurrentItem(i);
            }
            activity.finishActionMode();
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
