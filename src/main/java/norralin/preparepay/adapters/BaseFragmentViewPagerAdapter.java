/*
 * Feeds a ViewPager from a list of fragments, with page i showing the fragment at index i.
 */
package norralin.preparepay.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import norralin.preparepay.base.BaseFragment;

import java.util.ArrayList;

/**
 * Pages over a fixed list of fragments, one page each, in list order.
 */
public class BaseFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    public BaseFragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the caller's list itself, not a copy, then notifies so the pager recounts its pages.
     */
    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
