/*
 * Stand-in for appcompat-v7's AppCompatActivity. appcompat-v7 is served, but not its dependencies
 * (android.arch.lifecycle), so it cannot be had here. Only what the app calls: the support action bar,
 * which hands on to the framework's own action bar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * Returns the framework bar; appcompat returns its own ActionBar type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
