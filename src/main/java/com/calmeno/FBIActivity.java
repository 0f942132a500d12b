/*
 * Collects an agent name, an ID number and a photo, then on Done starts StartAndShareActivity with
 * the text tagged "fbi_id". The photo comes from CropImageActivity. The camera link opens it and
 * closes this screen, and initUI takes the first bitmap of the shared CropImageActivity.arrayList
 * when the screen is created again. Going back clears that list, so the next form starts without
 * this photo. Done also triggers an interstitial ad, and a banner loads on creation.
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
import android.widget.TextView;
import android.widget.Toast;

import com.calmeno.Ads.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FBIActivity extends AppCompatActivity implements View.OnClickListener {

    EditText edt_name_of_agent, edt_id_number;
    Button btn_done;
    ImageView imageview;
    TextView txt_back, txt_camera;

    /**
     * Request code that onActivityResult accepts.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * File path read from the MediaStore DATA column of the picked image.
     */
    String str_image;

    /**
     * Created anew by each fullScreenAd call; requestNewInterstitial depends on it.
     */
    InterstitialAd mInterstitialAd;


    /**
     * First cropped bitmap, or null; getValue refuses to continue while it is null.
     */
    Bitmap bitmapfromStar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbi_layout);
        initUI();
        bannerAd();
    }

    private void initUI() {
        txt_camera = findViewById(R.id.txt_camera);
        edt_name_of_agent = findViewById(R.id.edt_name_of_agent);
        edt_id_number = findViewById(R.id.edt_id_number);
        btn_done = findViewById(R.id.btn_done);
        btn_done.setOnClickListener(this);

        imageview = findViewById(R.id.imageview);
        imageview.setOnClickListener(this);
        txt_back = findViewById(R.id.txt_back);
        txt_back.setOnClickListener(this);
        txt_camera.setOnClickListener(this);

        // Guards get(0) against an empty list; later entries in the list are not used.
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
                // Runs after getValue regardless of its outcome, so every tap requests an ad.
                fullScreenAd();
                break;

        }
    }

    private void pickImageFromGallery() {
        Intent intent = new Intent(FBIActivity.this, CropImageActivity.class);
        intent.putExtra("activity", "FBIActivity");
        startActivity(intent);
        // Closing here drops the typed text; the image comes back through the shared list.
        finish();
    }

    private void getValue() {
        String str_edt_name_of_agent = edt_name_of_agent.getText().toString().trim();
        String str_edt_id_number = edt_id_number.getText().toString().trim();

        // Checks the image, the agent name, then the ID number, stopping at the first failure; the
        // image itself is not put into the extras.
        if (bitmapfromStar != null) {
            if (!str_edt_name_of_agent.isEmpty()) {
                if (!str_edt_id_number.isEmpty()) {
                    Intent intent = new Intent(FBIActivity.this, StartAndShareActivity.class);
                    intent.putExtra("aadhar", "fbi_id");
                    intent.putExtra("edt_name_of_agent", edt_name_of_agent.getText().toString().trim());
                    intent.putExtra("edt_id_number", edt_id_number.getText().toString().trim());
                    startActivity(intent);

                } else {
                    Toast.makeText(this, "Enter id number", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Enter agent name", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(FBIActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Cancelled picks or other request codes show the toast below.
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

                imageview.setImageBitmap(BitmapFactory.decodeFile(str_image));
                // Hides the camera link once an image is shown; INVISIBLE keeps its space in the
                // layout, unlike GONE.
                txt_camera.setVisibility(View.INVISIBLE);
            } else {
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // A null cursor or a failed read above is caught here and reported with a generic
            // toast.
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Empties the shared list so that this screen and AadharCardActivty find no photo the next
        // time they are created; the size check skips an already empty list.
        if (CropImageActivity.arrayList.size() > 0) {
            CropImageActivity.arrayList.clear();
        }
        finish();
    }

    private void bannerAd() {
        // Banner request sent once per creation of the screen.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    //full screen
    private void fullScreenAd() {
        // A new ad object on every call, with the unit ID from Utility.str_full_screen_id.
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
                // The ad is shown only when it reports as loaded.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        // Starts the asynchronous load; showing happens in onAdLoaded.
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        // The emulator is registered as a test device for this request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
