/*
 * Picks a picture from the gallery, keeps its centred 3:4 portrait part in a static list shared
 * with the forms, and reopens the form that started it. onCreate launches the picker once.
 * onActivityResult decodes and crops the chosen image, then always restarts the caller named by
 * the activity extra and finishes, even when the pick was cancelled or failed.
 */
package com.calmeno;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;

public class CropImageActivity extends AppCompatActivity {
    /**
     * Holds at most one bitmap, because a successful pick clears the list before adding. A
     * cancelled or failed pick leaves it as it was.
     */
    public static ArrayList<Bitmap> arrayList = new ArrayList<Bitmap>();

    private int PICK_IMAGE_REQUEST = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored state skips this step, so a recreated activity does not open a second picker.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            try {
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                Bitmap picked = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                arrayList.clear();
                arrayList.add(cropToPhotoBox(picked));
            } catch (Exception e) {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        }
        // back to the form that asked for the photo; its initUI shows what arrayList holds
        Intent intent_form = new Intent();
        // The caller's class name is rebuilt from the application package and the simple class
        // name, so the caller must sit directly in that package.
        intent_form.setClassName(this, getPackageName() + "." + getIntent().getStringExtra("activity"));
        startActivity(intent_form);
        finish();
    }

    // the centred part of the picture in a photo box's portrait proportion, 3 wide to 4 high
    private static Bitmap cropToPhotoBox(Bitmap picked) {
        // Example: a 400x300 picture gives width min(400, 225) = 225 and height min(300, 533) =
        // 300. The crop then starts at x (400 - 225) / 2 = 87 and y 0.
        int width = Math.min(picked.getWidth(), picked.getHeight() * 3 / 4);
        int height = Math.min(picked.getHeight(), picked.getWidth() * 4 / 3);
        return Bitmap.createBitmap(picked, (picked.getWidth() - width) / 2, (picked.getHeight() - height) / 2, width, height);
    }
}
