/*
 * Tests marking the first tip row as a favourite with its star button, on a MainActivity started
 * by Host against the local tips server. The first test checks each effect of one click: the
 * toast, the stored database row, the report the server logs, the row's favourite count and star
 * image, and the Favorites page's list and empty view. It then clicks again and checks that each
 * effect is undone. The second test marks a tip, starts a new MainActivity in the same test, and
 * expects the favourite to come back from storage.
 */
package hu.bellatia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hu.bellatia.shared.Database.Favorite;
import hu.bellatia.tipster365.Start;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * The DAO query runs on a new single-thread executor and get() blocks until it ends, so the
     * database is read off the main thread while the test waits for the ids.
     */
    private static List<Integer> stored(MainActivity activity) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (Favorite favorite : Executors.newSingleThreadExecutor().submit(() -> activity.database.favoriteDao().getAll()).get()) {
            ids.add(favorite.id);
        }
        return ids;
    }

    /**
     * The first tip row is looked up afresh on each call, so an await polling it sees the row's
     * current views.
     */
    private static View star(MainActivity activity) {
        return Start.tipList(activity).getChildAt(0).findViewById(R.id.favorit_btn);
    }

    private static String count(MainActivity activity) {
        return ((TextView) Start.tipList(activity).getChildAt(0).findViewById(R.id.favorite_count)).getText().toString();
    }

    @Test
    public void starAddsReportsAndShowsTheFavouriteAndRemovesItAgain() throws Exception {
        // The server log is static and shared by every test in the JVM, so the mark is taken
        // before the activity starts and requests() only sees lines logged after it.
        int mark = Host.mark();
        MainActivity activity = Host.main();
        FavoritesFragment favorites = Host.page(activity, 1);
        assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());
        // The count shown before the click comes from the row data. For example, if it is "7", the
        // row must show "8" after the star is clicked and "7" again after the second click.
        int before = Integer.parseInt(activity.rows.get(0).favorites);
        List<Boolean> onUiThread = new ArrayList<>();
        // The adapter's list is replaced by one that records, for each add or remove, whether it
        // runs on the main looper's thread; the last assertion expects exactly one add and one
        // remove, both true.
        favorites.adapter.items = new ArrayList<Match>() {
            @Override
            public boolean add(Match match) {
                onUiThread.add(Looper.getMainLooper().isCurrentThread());
                return super.add(match);
            }

            @Override
            public Match remove(int index) {
                onUiThread.add(Looper.getMainLooper().isCurrentThread());
                return super.remove(index);
            }
        };

        star(activity).performClick();
        // Both counts are awaited because the recycler view lays out its children after the
        // adapter changes, not at the same moment.
        Start.await(() -> favorites.adapter.getItemCount() == 1 && favorites.recyclerView.getChildCount() == 1);
        assertEquals("Riverside FC - Northgate United marked as favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(101), stored(activity));
        String report = Host.requests(mark, "POST /favoriteAdded.php").get(0);
        // The lookaheads let the id, appver, hl and tz parameters come in any order; tz= only has
        // to be present, whatever its value.
        assertTrue(report, report.matches("POST /favoriteAdded.php (?=.*id=101)(?=.*appver=1)(?=.*hl=en)(?=.*tz=).*"));
        Start.await(() -> String.valueOf(before + 1).equals(count(activity)));
        // getCreatedFromResId gives the resource the drawable was loaded from, so this checks that
        // the star switched to its "on" image.
        assertEquals(R.drawable.starred_on, shadowOf(((ImageView) star(activity)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, favorites.emptyView.getVisibility());
        assertEquals("Riverside FC - Northgate United",
                ((TextView) favorites.recyclerView.getChildAt(0).findViewById(R.id.teams)).getText());

        // A second click on the same star removes the favourite, which reverses every effect
        // checked above.
        star(activity).performClick();
        Start.await(() -> favorites.adapter.getItemCount() == 0 && favorites.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("Riverside FC - Northgate United removed from favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(stored(activity).isEmpty());
        Start.await(() -> String.valueOf(before).equals(count(activity)));
        assertEquals(List.of(true, true), onUiThread);
    }

    @Test
    public void favouritesSurviveARestart() throws Exception {
        MainActivity first = Host.main();
        star(first).performClick();
        // The favourite is stored in the background, so the test waits for it before starting the
        // second activity.
        Start.await(() -> first.isFavorite(101));

        // A second activity is built in the same Robolectric environment, so only what the first
        // one stored can reach it.
        MainActivity again = Host.main();
        FavoritesFragment favorites = Host.page(again, 1);
        Start.await(() -> favorites.adapter.getItemCount() == 1);
        assertTrue(again.isFavorite(101));
        assertEquals(101, favorites.adapter.items.get(0).id);
    }
}
