package hu.bellatia.shared;

public class MainPagerAdapter extends android.support.v4.a.r {

    public MainPagerAdapter(android.support.v4.a.n fm) {
        super(fm);
    }

    @Override
    public android.support.v4.a.i a(int position) {
        android.support.v4.a.i fragment = null;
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
    public int b() {
        return 5;
    }

    @Override
    public CharSequence c(int position) {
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
