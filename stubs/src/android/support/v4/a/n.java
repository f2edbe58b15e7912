// Stand-in for the support library's FragmentManager (obfuscated name), handing on to
// android.app.FragmentManager.
package android.support.v4.a;

import android.app.FragmentManager;

public class n {
    final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment with this tag, or null. */
    public i a(String tag) {
        return (i) manager.findFragmentByTag(tag);
    }
}
