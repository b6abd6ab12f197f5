/*
 * Hosts a navigation drawer and swaps one of four fragments into R.id.contentHolder. onCreate
 * builds all four fragments once and shows Home. Drawer menu clicks reach onClickMenu, which maps
 * each view id to an index for loadFragment. loadFragment replaces the content, sets the action
 * bar title and closes the drawer. The action bar's home button opens or closes the same menuView.
 */
package bralavik.dev.allalert;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

public class MainActivity extends AppCompatActivity
{
    private ActionBar actionBar;
    private DrawerLayout drawerLayout;
    private LinearLayout menuView;

    private FragmentManager fragmentManager;
    /**
     * Each loadFragment call begins a new transaction and keeps it here, since a committed
     * transaction can't be used again.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Created once in onCreate and reused on every switch, so each screen keeps one fragment
     * instance; its view is rebuilt by onCreateView each time it is shown.
     */
    private HomeFragment homeFragment;
    private HistoryFragment historyFragment;
    private CampusFragment campusFragment;
    private ProfileFragment profileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        actionBar = getSupportActionBar();
        // Shows the home arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        drawerLayout = findViewById(R.id.drawer_layout);
        menuView = findViewById(R.id.menuView);
        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(this,
                        drawerLayout,
                        R.string.open_drawer,
                        R.string.close_drawer);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toggle's indicator match the drawer's current open or closed state.
        toggle.syncState();

        homeFragment = new HomeFragment();
        historyFragment = new HistoryFragment();
        campusFragment = new CampusFragment();
        profileFragment = new ProfileFragment();

        // Index 0 is Home in loadFragment.
        loadFragment(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Only menuView is opened or closed, so other drawers in the layout are left as they
            // are.
            if (drawerLayout.isDrawerOpen(menuView))
                drawerLayout.closeDrawer(menuView);
            else
                drawerLayout.openDrawer(menuView);
        }

        // super runs for every item, including the home item after the drawer has been toggled.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public with a View parameter so that layouts can name it in android:onClick. Ids other than
     * the four below leave the screen unchanged and the drawer open.
     */
    public void onClickMenu(View v)
    {
        switch (v.getId())
        {
            case R.id.home:
                loadFragment(0);
                break;

            case R.id.history:
                loadFragment(1);
                break;

            case R.id.campus:
                loadFragment(2);
                break;

            case R.id.profile:
                loadFragment(3);
                break;
        }
    }

    /**
     * Index 0 is Home, 1 History, 2 Campus and 3 Profile; any other value replaces nothing but
     * still closes the drawer.
     */
    private void loadFragment(int id)
    {
        switch (id)
        {
            case 0:
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.contentHolder, homeFragment);
                fragmentTransaction.commit();
                actionBar.setTitle("Home");
                break;

            case 1:
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.contentHolder, historyFragment);
                fragmentTransaction.commit();
                actionBar.setTitle("History");
                break;

            case 2:
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.contentHolder, campusFragment);
                fragmentTransaction.commit();
                actionBar.setTitle("Campus");
                break;

            case 3:
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.contentHolder, profileFragment);
                fragmentTransaction.commit();
                actionBar.setTitle("Profile");
                break;
        }

        // Runs after every switch, including the first one from onCreate, when the drawer is
        // already closed.
        drawerLayout.closeDrawer(menuView);
    }
}
