/*
 * Collects an address and card number for the back side of the card and checks that both are
 * non-empty after trimming. If they are, it starts StartAndShareActivity with them as extras
 * tagged "aadhar_back". Each Done tap also builds and loads a full-screen ad that shows itself
 * once loaded, and a banner ad loads when the screen opens. No image is involved, unlike the
 * front-side form.
 */
package com.calmeno;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calmeno.Ads.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AadharCardBackSiteActivity extends AppCompatActivity implements View.OnClickListener {
    Button btn_done;
    TextView txt_back;
    EditText edt_address, edt_card_number;
    /**
     * Created in fullScreenAd; it must exist before requestNewInterstitial runs.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aadhar_card_back_site_layout);
        initUI();
        bannerAd();
    }

    private void initUI() {
        edt_address = findViewById(R.id.edt_address);
        edt_card_number = findViewById(R.id.edt_card_number);
        btn_done = findViewById(R.id.btn_done);
        txt_back = findViewById(R.id.txt_back);
        txt_back.setOnClickListener(this);
        btn_done.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                onBackPressed();
                break;
            case R.id.btn_done:
                getValueFrom();
                // Called even when validation failed, so each tap requests an ad.
                fullScreenAd();
                break;

        }
    }

    private void getValueFrom() {

        String str_edt_address = edt_address.getText().toString().trim();
        String str_edt_card_number = edt_card_number.getText().toString().trim();

        // The address is checked before the card number, so with both empty only "Enter the
        // address" appears. Trimming means a field holding only spaces counts as empty.
        if (!str_edt_address.isEmpty()) {
            if (!str_edt_card_number.isEmpty()) {

                Intent intent = new Intent(AadharCardBackSiteActivity.this, StartAndShareActivity.class);
                // Tag that lets the receiving screen tell this form's extras apart from the
                // front-side ones.
                intent.putExtra("aadhar", "aadhar_back");
                intent.putExtra("edt_address", edt_address.getText().toString().trim());
                intent.putExtra("edt_card_number", edt_card_number.getText().toString().trim());
                startActivity(intent);


            } else {
                Toast.makeText(this, "Enter card number", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Enter the address", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the screen after the default back handling.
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
        // A fresh ad object on every call, using Utility.str_full_screen_id; the loaded listener
        // shows it when it is ready.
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
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        // Starts the asynchronous load that later calls onAdLoaded.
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
