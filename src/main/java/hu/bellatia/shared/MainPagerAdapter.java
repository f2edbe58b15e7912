/*
 * Supplies the five main tabs to a ViewPager. Positions 0 to 4 map to the odds, favorites, article
 * list, history and more fragments, and getPageTitle gives titles in the same order. Positions
 * outside 0 to 4 yield null for both the fragment and the title. getCount must therefore stay in
 * step with both switches.
 */
package hu.bellatia.shared;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for the position yet, so
        // creating a new instance here is expected.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new OddsFragment();
                break;
            case 1:
                fragment = new FavoritesFragment();
                break;
            case 2:
                fragment = new ArticleListFragment();
                break;
            case 3:
                fragment = new HistoryFragment();
                break;
            case 4:
                fragment = new MoreFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = "TipList";
                break;
            case 1:
                title = "Favorites";
                break;
            case 2:
                title = "Advice";
                break;
            case 3:
                title = "History";
                break;
            case 4:
                title = "More";
                break;

        }
        return title;
    }
}
