// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the root-fragment helpers of SupportActivity.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

/**
 * The root-fragment helpers run as plain transactions, and allowAnim is ignored, unlike
 * Fragmentation, which can animate the entry.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, false);
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        Transactions.loadRoot(getSupportFragmentManager(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        Transactions.loadMultiple(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment) {
        Transactions.showHide(getSupportFragmentManager(), showFragment);
    }
}
