/*
 * Collects a photo, name, date of birth, ID number and gender for a front-side card and hands the
 * text values to StartAndShareActivity. The photo is not picked here. The camera link opens
 * CropImageActivity and closes this screen, and initUI later takes the first bitmap from the
 * shared CropImageActivity.arrayList. Tapping Done validates the inputs in a fixed order, starts
 * the next screen with string extras, and then requests an interstitial ad that shows itself once
 * loaded. A banner ad loads once in onCreate.
 */
package com.calmeno;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calmeno.Ads.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AadharCardActivty extends AppCompatActivity implements View.OnClickListener {
    EditText edt_person, edt_date_birth, edt_id_number;
    Button btn_done;
    TextView txt_back, txt_camera;
    ImageView image_viwe_pick;

    /**
     * Request code that onActivityResult compares against; only results carrying this code are
     * decoded into the image view.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * File path of the picked image, read from the MediaStore DATA column in onActivityResult.
     */
    String str_image;
    RadioButton radioM;
    RadioGroup radioGrp;
    /**
     * First bitmap of CropImageActivity.arrayList, or null; getValueFromEdite refuses to continue
     * while it is null.
     */
    Bitmap bitmapfromStar;

    /**
     * Recreated on every Done tap by fullScreenAd; requestNewInterstitial needs it to be set
     * first.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aadhar_card_activity);
        initUI();
        bannerAd();
    }

    private void initUI() {
        getIntent();
        edt_person = findViewById(R.id.edt_person);
        edt_date_birth = findViewById(R.id.edt_date_birth);
        edt_id_number = findViewById(R.id.edt_id_number);
        btn_done = findViewById(R.id.btn_done);
        image_viwe_pick = findViewById(R.id.image_vide_pick);
        radioGrp = findViewById(R.id.radioGrp);

        // The size check keeps get(0) from throwing on an empty list; only the first entry is ever
        // used, so with two cropped images the second is ignored here.
        if (CropImageActivity.arrayList.size() > 0) {
            bitmapfromStar = CropImageActivity.arrayList.get(0);
            if (bitmapfromStar != null) {
                image_viwe_pick.setImageBitmap(bitmapfromStar);
            }
        }

        txt_camera = findViewById(R.id.txt_camera);
        txt_back = findViewById(R.id.txt_back);
        txt_back.setOnClickListener(this);
        txt_camera.setOnClickListener(this);
        image_viwe_pick.setOnClickListener(this);
        btn_done.setOnClickListener(this);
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
                getValueFromEdite();
                // Runs after validation whether or not the next screen was started, so every Done
                // tap loads an ad, including taps that only produced a toast.
                fullScreenAd();
                break;
        }
    }


    private void getValueFromEdite() {


        // Gets the checked button of the gender group; its label becomes the gender extra.
        int selectedId = radioGrp.getCheckedRadioButtonId();
        radioM = findViewById(selectedId);
        String str_person = edt_person.getText().toString().trim();
        String str_date_birth = edt_date_birth.getText().toString().trim();
        String str_id_number = edt_id_number.getText().toString().trim();
        String str_M = radioM.getText().toString();

        // Checks run image, name, date of birth, ID number, and only the first failure is
        // reported; e.g. with an image and a name but an empty date, "Enter date of birth" shows
        // and the ID is never looked at.
        if (bitmapfromStar != null) {
            if (!str_person.isEmpty()) {
                if (!str_date_birth.isEmpty()) {
                    if (!str_id_number.isEmpty()) {
                        Intent intent = new Intent(AadharCardActivty.this, StartAndShareActivity.class);
                        // The "aadhar" extra tags which form sent the data: this one sends
                        // "aadhar", while the other forms send "aadhar_back", "credit",
                        // "employee_badge" and "fbi_id".
                        intent.putExtra("aadhar", "aadhar");
                        // The fields are read and trimmed again, which gives the same values as
                        // the locals checked above.
                        intent.putExtra("str_person", edt_person.getText().toString().trim());
                        intent.putExtra("str_date_birth", edt_date_birth.getText().toString().trim());
                        intent.putExtra("edt_id_number", edt_id_number.getText().toString().trim());
                        intent.putExtra("gender", str_M);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "Enter id number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Enter date of birth", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Enter person name", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(AadharCardActivty.this, "Please Select Image", Toast.LENGTH_SHORT).show();
        }


    }

    private void pickImageFromGallery() {
        Intent intent = new Intent(AadharCardActivty.this, CropImageActivity.class);
        intent.putExtra("activity", "AadharCardActivty");
        startActivity(intent);
        // This screen closes, so typed text is lost; the cropped image reaches it through
        // CropImageActivity.arrayList when it is created again.
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Anything other than request code 1 with RESULT_OK and non-null data, such as a
            // cancelled pick, ends in the toast below.
            if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                    && data != null) {
                // Get the Image from data
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                str_image = cursor.getString(columnIndex);
                cursor.close();

                image_viwe_pick.setImageBitmap(BitmapFactory.decodeFile(str_image));
            } else {
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // A null cursor or a failed read in the block above lands here and shows a generic
            // toast instead of crashing.
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
        }

    }

    @Override
    public void onBackPressed() {
        // Closes after the default back handling; the shared image list is not cleared here, so
        // the cropped photo stays in CropImageActivity.arrayList.
        super.onBackPressed();
        finish();
    }

    private void bannerAd() {
        // Loads the layout's banner with a plain request, once each time the screen is created.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    //full screen
    private void fullScreenAd() {
        // A fresh ad object on every call, with the unit ID taken from Utility.str_full_screen_id.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Utility.str_full_screen_id);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Checked again before show() so the ad is shown only when it is ready.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        // Starts the load; the ad is shown later, asynchronously, in onAdLoaded.
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        // Registers the emulator as a test device, so runs on an emulator get test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

}
