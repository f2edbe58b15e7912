// Stand-in for the support library's activity base (AppCompatActivity under its obfuscated name),
// handing on to android.app.Activity: its action bar, toolbar, fragment manager and fragment attach.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v7.widget.Toolbar;

public class c extends Activity {

    /** The action bar, or null when the window has none. */
    public a h() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }

    /** Makes the toolbar the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public n f() {
        return new n(getFragmentManager());
    }

    /** Called each time a fragment attaches to this activity. */
    public void a(i fragment) {
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof i) {
            a((i) fragment);
        }
    }
}
