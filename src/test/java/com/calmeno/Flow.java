/*
 * Test helpers that walk through the app as a user would. openForm taps a row on the first screen
 * and starts the form it launched. pickPhoto goes through the camera text, the gallery result and
 * the form's restart. done presses Done and starts the preview. Each step hands the recorded
 * intent to start, which checks the target and builds the next activity, so tests can chain steps
 * without a real back stack.
 */
package com.calmeno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Drives the app as its user does: a first screen's row, a form, its Done, the preview. */
class Flow {

    static <T extends Activity> T openForm(int row, Class<T> form) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView listView = main.findViewById(R.id.list_view_item);
        shadowOf(listView).performItemClick(row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Clearing the recorded starts keeps a later lookup from returning this intent again.
        shadowOf(main).clearNextStartedActivities();
        return start(form, intent);
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // A mismatch fails at once, naming the class that was really started. A null intent, when
        // nothing was started, ends in a NullPointerException here instead.
        if (!intent.getComponent().getClassName().equals(activity.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // visible() attaches the window, so views get laid out and the size and position checks in
        // the tests see real values.
        T started = Robolectric.buildActivity(activity, intent).setup().visible().get();
        // Runs work posted to the main thread, such as layout passes, before the test reads the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Taps the form's "camera" text and picks {@link #picture()} in the gallery; returns the form opened anew. */
    static <T extends Activity> T pickPhoto(T form) throws IOException {
        form.findViewById(R.id.txt_camera).performClick();
        CropImageActivity crop = start(CropImageActivity.class, shadowOf(form).getNextStartedActivity());
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        // Delivers the picture file as if the gallery had returned it. The crop activity then
        // decodes it, crops it and restarts the form.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        @SuppressWarnings("unchecked")
        Class<T> formClass = (Class<T>) form.getClass();
        // The restart intent comes from the crop activity, not from the form, which has already
        // finished.
        Intent reopen = shadowOf(crop).getNextStartedActivity();
        shadowOf(crop).clearNextStartedActivities();
        return start(formClass, reopen);
    }

    /** A 400x300 picture: blue, with red bands 87 wide at its left and right edges, outside its centred 3:4 part. */
    static File picture() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Blue runs from x 87 up to 313. The crop keeps x 87 to 311, so every kept pixel is blue.
        canvas.drawRect(87, 0, 313, 300, blue);
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static StartAndShareActivity done(Activity form) {
        form.findViewById(R.id.btn_done).performClick();
        return start(StartAndShareActivity.class, shadowOf(form).getNextStartedActivity());
    }

    static Bitmap shown(Activity activity, int id) {
        // Works only where the image was set as a bitmap. Any other drawable type throws
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
