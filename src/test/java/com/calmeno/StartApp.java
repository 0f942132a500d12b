/*
 * Starts the app's launcher activity under Robolectric and prints the txt_card_name text of each
 * row in its list view.
 */
package com.calmeno;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part: starts the app's launcher activity under Robolectric and prints what its first screen lists. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Null when the package declares no launcher, and then the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calmeno");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the list is filled before it is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ListView listView = activity.findViewById(R.id.list_view_item);
        System.out.println(launcher.getSimpleName() + " lists:");
        for (int i = 0; i < listView.getCount(); i++) {
            // Passes no view to reuse, so each row is asked of the adapter afresh.
            TextView name = listView.getAdapter().getView(i, null, listView).findViewById(R.id.txt_card_name);
            System.out.println("  " + name.getText());
        }
    }
}
