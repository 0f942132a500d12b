package com.calmeno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Drives the app as its user does: a first screen's row, a form, its Done, the preview. */
class Flow {

    static <T extends Activity> T openForm(int row, Class<T> form) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView listView = main.findViewById(R.id.list_view_item);
        shadowOf(listView).performItemClick(row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        shadowOf(main).clearNextStartedActivities();
        return start(form, intent);
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        if (!intent.getComponent().getClassName().equals(activity.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T started = Robolectric.buildActivity(activity, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static StartAndShareActivity done(Activity form) {
        form.findViewById(R.id.btn_done).performClick();
        return start(StartAndShareActivity.class, shadowOf(form).getNextStartedActivity());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
