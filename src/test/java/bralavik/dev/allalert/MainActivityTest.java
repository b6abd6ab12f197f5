/*
 * Drives MainActivity through Robolectric. setUp builds a resumed activity and caches the drawer
 * layout and its menu view. The tests press the home action item to open the drawer, click menu
 * entries, then check the action bar title, the fragment in contentHolder and whether the drawer
 * is open. Every drawer toggle or click is followed by settle, so the drawer's state is read only
 * after its slide has finished.
 */
package bralavik.dev.allalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private MainActivity activity;
    private DrawerLayout drawerLayout;
    private View menuView;

    @Before
    public void setUp()
    {
        // setup runs the activity through creation to resumed and visible, so its views and first
        // fragment exist.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawerLayout = activity.findViewById(R.id.drawer_layout);
        menuView = activity.findViewById(R.id.menuView);
    }

    // the drawer's slide ends as a drawn frame would end it
    private void settle()
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No frame is drawn in the test, so the drawer's scroll step is run by hand; the idle
        // after it runs whatever that step posts.
        drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown()
    {
        // Returns whichever fragment currently fills contentHolder.
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentHolder);
    }

    @Test
    public void startsOnHomeAndTheHomeItemTogglesTheDrawer()
    {
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        assertTrue(shown() instanceof HomeFragment);

        // The same home item both opens and closes the drawer.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle();
        assertTrue(drawerLayout.isDrawerOpen(menuView));

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle();
        assertFalse(drawerLayout.isDrawerOpen(menuView));
    }

    @Test
    public void eachMenuEntryShowsItsScreenAndClosesTheDrawer()
    {
        // Parallel arrays: index i gives a menu entry, its expected title and its fragment class;
        // home comes last, so the loop ends on the starting screen.
        int[] entries = {R.id.history, R.id.campus, R.id.profile, R.id.home};
        String[] titles = {"History", "Campus", "Profile", "Home"};
        Class<?>[] screens = {HistoryFragment.class, CampusFragment.class,
                ProfileFragment.class, HomeFragment.class};

        for (int i = 0; i < entries.length; i++)
        {
            // A click closes the drawer, so each pass opens it again first.
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            settle();
            assertTrue(drawerLayout.isDrawerOpen(menuView));

            // performClick returns true only when a click listener is set, so this also checks
            // that the entry is wired.
            assertTrue(activity.findViewById(entries[i]).performClick());
            settle();
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            assertEquals(screens[i], shown().getClass());
            assertFalse(drawerLayout.isDrawerOpen(menuView));
        }
    }

    @Test
    public void historyListsItsAlertsInOrder()
    {
        activity.findViewById(R.id.history).performClick();
        settle();

        ListView listView = activity.findViewById(R.id.listView);
        ListAdapter adapter = listView.getAdapter();
        // History shows four alerts in a fixed order; the first row is checked on all three
        // fields, the rest by title only.
        assertEquals(4, adapter.getCount());

        // A null convertView makes the adapter build a fresh row.
        View first = adapter.getView(0, null, listView);
        assertEquals("Hay Una Persona Armada", text(first, R.id.title));
        assertEquals("Tirador activo en campus", text(first, R.id.message));
        assertEquals("2018-10-30 15:17:21", text(first, R.id.time));
        assertEquals("A Todos", text(adapter.getView(1, null, listView), R.id.title));
        assertEquals("Alerta De Bomba En Campus", text(adapter.getView(2, null, listView), R.id.title));
        assertEquals("Persona Armada En Campus", text(adapter.getView(3, null, listView), R.id.title));
    }

    private static String text(View row, int id)
    {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
