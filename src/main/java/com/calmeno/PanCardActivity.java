/*
 * Collects a name, date of birth and account number, plus a cropped photo and a signature, then
 * passes the three text fields to StartAndShareActivity with the card tag "pan". The photo and
 * signature are not put in the intent. They come from static lists owned by CropImageActivity and
 * SignaturePadActivity, are read once in intiUI, and are cleared on back. Picking a photo finishes
 * this screen and opens CropImageActivity, so only a new instance of this screen reads the shared
 * photo. Done validates the form and starts an interstitial load.
 */
package com.calmeno;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calmeno.Ads.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PanCardActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Matched against requestCode in onActivityResult.
     */
    private int PICK_IMAGE_REQUEST = 1;

    EditText name_of_person, date_of_birth, account_number;

    ImageView image_show;
    Button btn_done;
    String str_image;
    TextView txt_camera, textView;
    /**
     * bitmapfromStar is the cropped photo taken from CropImageActivity.arrayList; validation
     * refuses to continue while it is null. bitmapsignature comes from the signature pad list.
     */
    Bitmap bitmapfromStar, bitmapsignature;
    InterstitialAd mInterstitialAd;
    ImageView signature_box;
    LinearLayout linre;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pan_card_layout);
        intiUI();
        bannerAd();
    }


    private void intiUI() {
        image_show = findViewById(R.id.image_show);
        name_of_person = findViewById(R.id.name_of_person);
        date_of_birth = findViewById(R.id.date_of_birth);
        account_number = findViewById(R.id.account_number);
        signature_box = findViewById(R.id.signature_box);
        linre = findViewById(R.id.linre);
        textView = findViewById(R.id.txt_back);
        textView.setOnClickListener(this);
        txt_camera = findViewById(R.id.txt_camera);
        txt_camera.setOnClickListener(this);
        linre.setOnClickListener(this);
        // Only element 0 is used. A null entry leaves image_show with its layout default and later
        // fails the photo check in getValueFromController.
        if (CropImageActivity.arrayList.size() > 0) {
            bitmapfromStar = CropImageActivity.arrayList.get(0);
            if (bitmapfromStar != null) {
                image_show.setImageBitmap(bitmapfromStar);
            }
        }
        // The signature has no null check; setImageBitmap with null clears the view. Validation
        // does not require a signature.
        if (SignaturePadActivity.signature_pad_arr.size() > 0) {
            bitmapsignature = SignaturePadActivity.signature_pad_arr.get(0);
            signature_box.setImageBitmap(bitmapsignature);
        }
        btn_done = findViewById(R.id.btn_done);
        btn_done.setOnClickListener(this);
        signature_box.setOnClickListener(this);
        image_show.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                onBackPressed();
                break;
            case R.id.txt_camera:
                // The photo comes through the cropping screen, not straight from onActivityResult.
                pickImageFromGallery();
                break;
            case R.id.btn_done:
                getValueFromController();
                fullScreenAd();
                break;
            // Tapping the linre container and tapping the signature box both open the signature
            // pad.
            case R.id.linre:
                Intent intent_sig_lin = new Intent(PanCardActivity.this, SignaturePadActivity.class);
                startActivity(intent_sig_lin);
                break;
            case R.id.signature_box:
                Intent intent_sig = new Intent(PanCardActivity.this, SignaturePadActivity.class);
                startActivity(intent_sig);
                break;
        }
    }

    /**
     * Checks photo, then name, date of birth and account number, and shows a toast for the first
     * one missing. Date of birth is free text, so any non-empty string passes.
     */
    private void getValueFromController() {
        String str_name_of_person = name_of_person.getText().toString();
        String str_date_of_birth = date_of_birth.getText().toString();
        String str_account_number = account_number.getText().toString();
        if (bitmapfromStar != null) {
            if (!str_name_of_person.isEmpty()) {
                if (!str_date_of_birth.isEmpty()) {
                    if (!str_account_number.isEmpty()) {
                        Intent intent = new Intent(PanCardActivity.this, StartAndShareActivity.class);
                        intent.putExtra("aadhar", "pan");
                        intent.putExtra("name_of_person", name_of_person.getText().toString());
                        intent.putExtra("date_of_birth", date_of_birth.getText().toString());
                        // Only the three strings go into the intent; the photo and signature stay
                        // in the static lists.
                        intent.putExtra("account_number", account_number.getText().toString());

                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "Enter Account Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Enter Date Of Birth", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Enter Person Name", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please Select Image..", Toast.LENGTH_SHORT).show();
        }
    }

    private void pickImageFromGallery() {
        Intent intent_cropimage = new Intent(PanCardActivity.this, CropImageActivity.class);
        intent_cropimage.putExtra("activity", "PanCardActivity");
        startActivity(intent_cropimage);
        // Finishing removes this screen from the back stack, so typed text is lost and a fresh
        // instance must read the cropped photo in intiUI.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // All three must hold: matching code, RESULT_OK and non-null data. Any other result,
            // including a cancelled pick, shows the "haven't picked" toast.
            if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
                // Get the Image from data

                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();

                // A null cursor, or a missing DATA column (index -1), makes the next calls throw;
                // the catch turns that into the generic toast.
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                str_image = cursor.getString(columnIndex);
                cursor.close();
                // Only updates the view. bitmapfromStar is not set here, so the photo check still
                // depends on the shared list read in intiUI.
                image_show.setImageBitmap(BitmapFactory
                        .decodeFile(str_image));
            } else {
                Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears both shared lists so the next card screen starts without this screen's photo or
        // signature.
        if (CropImageActivity.arrayList.size() > 0) {
            CropImageActivity.arrayList.clear();
        }
        if (SignaturePadActivity.signature_pad_arr.size() > 0) {
            SignaturePadActivity.signature_pad_arr.clear();
        }
        finish();
    }

    private void bannerAd() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    private void fullScreenAd() {
        // A new instance on every done click; the listeners use whichever one this field holds.
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(Utility.str_full_screen_id);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // Replaces the onAdClosed listener above, because only one AdListener is kept; the ad
        // shows as soon as it loads.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        // Create ad request
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)        // All emulators
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
