// Stand-in for the support library's FragmentPagerAdapter (obfuscated name), on the framework's
// com.android.internal.widget.PagerAdapter: each page's fragment is added to the pager under a tag.
package android.support.v4.a;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.android.internal.widget.PagerAdapter;

public abstract class r extends PagerAdapter {
    private final n fragments;
    private FragmentTransaction transaction;

    public r(n fragments) {
        this.fragments = fragments;
    }

    /** The fragment of a page. */
    public abstract i a(int position);

    /** The page count. */
    public abstract int b();

    /** The page title. */
    public CharSequence c(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragments.manager.beginTransaction();
        }
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragments.manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = a(position);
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
        transaction.detach((Fragment) object);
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
        return ((Fragment) object).getView() == view;
    }
}
