// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the fragment transactions behind its root-fragment helpers.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

final class Transactions {

    private Transactions() {
    }

    /** Replaces the container's content with the fragment. */
    static void loadRoot(FragmentManager fm, int containerId, SupportFragment f, boolean addToBackStack) {
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, f, f.getClass().getName());
        if (addToBackStack) {
            ft.addToBackStack(f.getClass().getName());
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        } else {
            ft.commitNowAllowingStateLoss();
        }
    }

    /** Adds every fragment to the container in one transaction and shows only the one at showPosition. */
    static void loadMultiple(FragmentManager fm, int containerId, int showPosition, SupportFragment... fs) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fs.length; i++) {
            ft.add(containerId, fs[i], fs[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(fs[i]);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    /** Shows the fragment and hides every other fragment in the same container of the manager. */
    static void showHide(FragmentManager fm, SupportFragment show) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != show && f.getId() == show.getId() && !f.isHidden()) {
                ft.hide(f);
            }
        }
        ft.show(show).commitNowAllowingStateLoss();
    }
}
