// Stand-in for the support library's FragmentPagerAdapter, on the framework's
// com.android.internal.widget.PagerAdapter (getCount, getPageTitle): each page's fragment is added
// to the pager under a tag.
package android.support.v4.app;

import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.android.internal.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragments;
    private FragmentTransaction transaction;

    public FragmentPagerAdapter(FragmentManager fragments) {
        this.fragments = fragments;
    }

    /** The fragment of a page. */
    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragments.manager.beginTransaction();
        }
        // The tag is built from the position itself, while the support class builds it from
        // getItemId(position), which this stub lacks. Its new fragments also miss the support
        // class's setMenuVisibility(false) and setUserVisibleHint(false) calls.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = fragments.manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        } else {
            transaction.attach(fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragments.manager.beginTransaction();
        }
        transaction.detach((android.app.Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}
