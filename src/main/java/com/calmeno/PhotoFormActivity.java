/*
 * Runs one card form. It shows the photo left in CropImageActivity's shared list, sends the user
 * off to pick another, and on Done checks the photo and then each field before opening the
 * preview. Subclasses pass only a layout, a category and three parallel arrays, and index i of
 * fieldIds, keys and messages belong together. Both the picker path and back end this activity, so
 * a fresh instance reads the shared list again in onCreate.
 */
package com.calmeno;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

// A form with a cropped photo that sends each field to the preview under its key: the Police ID and School ID forms.
public abstract class PhotoFormActivity extends AppCompatActivity implements View.OnClickListener {

    private final int layout;
    private final String category;
    /**
     * Parallel to keys and messages. A shorter keys or messages array makes the loop in getValue
     * throw ArrayIndexOutOfBoundsException.
     */
    private final int[] fieldIds;
    private final String[] keys;
    private final String[] messages;

    Button btn_done;
    ImageView imageview;
    TextView txt_back, txt_camera;

    /**
     * Set only from the shared list in initUI. Null means no photo, which getValue refuses.
     */
    Bitmap bitmapfromStar;

    /**
     * Package-private, called by the public no-argument constructors of subclasses, which the
     * framework uses to create activities.
     */
    PhotoFormActivity(int layout, String category, int[] fieldIds, String[] keys, String[] messages) {
        this.layout = layout;
        this.category = category;
        this.fieldIds = fieldIds;
        this.keys = keys;
        this.messages = messages;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        initUI();
    }

    private void initUI() {
        btn_done = findViewById(R.id.btn_done);
        imageview = findViewById(R.id.imageview);
        txt_back = findViewById(R.id.txt_back);
        txt_camera = findViewById(R.id.txt_camera);
        btn_done.setOnClickListener(this);
        txt_back.setOnClickListener(this);
        txt_camera.setOnClickListener(this);

        if (CropImageActivity.arrayList.size() > 0) {
            bitmapfromStar = CropImageActivity.arrayList.get(0);
            if (bitmapfromStar != null) {
                imageview.setImageBitmap(bitmapfromStar);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                onBackPressed();
                break;
            case R.id.txt_camera:
                pickImageFromGallery();
                break;
            case R.id.btn_done:
                getValue();
                break;
        }
    }

    private void pickImageFromGallery() {
        Intent intent = new Intent(this, CropImageActivity.class);
        // The simple name lets CropImageActivity restart this same form. Finishing here means the
        // new photo is seen by a new instance.
        intent.putExtra("activity", getClass().getSimpleName());
        startActivity(intent);
        finish();
    }

    private void getValue() {
        // The photo is checked before any field, so pressing Done on an empty form with no photo
        // shows only the image message.
        if (bitmapfromStar == null) {
            Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, StartAndShareActivity.class);
        intent.putExtra("aadhar", category);
        for (int i = 0; i < fieldIds.length; i++) {
            // Trimming makes a field of only spaces count as empty. The first empty field stops
            // the loop and nothing starts. For example, with the full name filled and height
            // empty, the second message is toasted.
            String value = ((EditText) findViewById(fieldIds[i])).getText().toString().trim();
            if (value.isEmpty()) {
                Toast.makeText(this, messages[i], Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra(keys[i], value);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the shared list keeps the next form from showing this photo.
        if (CropImageActivity.arrayList.size() > 0) {
            CropImageActivity.arrayList.clear();
        }
        finish();
    }
}
