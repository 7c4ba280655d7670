/*
 * Links the drawer to the action bar toggle and switches the action bar title with the drawer's
 * state. It reads initialTitle and currentTitle from MainDrawerActivity.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Drawer;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

/**
 * While the drawer is open the action bar shows the app's title; when it closes, the title of the
 * screen chosen. Either way the options menu is prepared again.
 */
public class DrawerToggle extends ActionBarDrawerToggle {

    final MainDrawerActivity drawerActivity;

    public DrawerToggle(MainDrawerActivity drawerActivity, Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onDrawerClosed(View view) {
        // Calling super first lets the toggle update its own state before the title changes.
        super.onDrawerClosed(view);
        // The action bar can be absent; then only the menu is refreshed.
        if (drawerActivity.getSupportActionBar() != null) {
            drawerActivity.getSupportActionBar().setTitle(drawerActivity.currentTitle);
        }
        // Invalidating makes the options menu be prepared again for the drawer's new state.
        drawerActivity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (drawerActivity.getSupportActionBar() != null) {
            drawerActivity.getSupportActionBar().setTitle(drawerActivity.initialTitle);
        }
        drawerActivity.supportInvalidateOptionsMenu();
    }
}
