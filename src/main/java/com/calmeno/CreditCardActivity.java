/*
 * Collects a full name, bank name, card number, issue date and expiry date. When all five are
 * non-empty, it starts StartAndShareActivity with them as extras tagged "credit". Validation stops
 * at the first empty field and shows a toast naming that field. Every Done tap also creates an
 * interstitial ad that shows once loaded, and a banner loads in onCreate.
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

public class CreditCardActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Five inputs, read in screen order by getValueFronView; none of them are trimmed.
     */
    EditText full_name, name_of_bank, card_number, issue_date, expiry_date;
    Button btn_done;
    TextView txt_back;

    /**
     * Replaced by a new instance on every Done tap.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_card_layout);
        intiUI();
        bannerAd();
    }

    private void intiUI() {
        full_name = findViewById(R.id.full_name);
        name_of_bank = findViewById(R.id.name_of_bank);
        card_number = findViewById(R.id.card_number);
        issue_date = findViewById(R.id.issue_date);
        expiry_date = findViewById(R.id.expiry_date);
        txt_back = findViewById(R.id.txt_back);
        btn_done = findViewById(R.id.btn_done);
        btn_done.setOnClickListener(this);
        txt_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                onBackPressed();
                break;
            case R.id.btn_done:
                getValueFronView();
                // Runs after validation unconditionally, so an ad loads even when a toast reported
                // a missing field.
                fullScreenAd();
                break;

        }
    }

    private void getValueFronView() {

        // Text is taken untrimmed, so a field holding only spaces passes the isEmpty check and is
        // sent as it is; the other forms trim instead.
        String str_full_name = full_name.getText().toString();
        String str_name_of_bank = name_of_bank.getText().toString();
        String str_card_number = card_number.getText().toString();
        String str_issue_date = issue_date.getText().toString();
        String str_expiry_date = expiry_date.getText().toString();

        // Checks run name, bank, number, issue date, then expiry date; e.g. with everything filled
        // except the issue date, the toast is "Enter issue date".
        if (!str_full_name.isEmpty()) {
            if (!str_name_of_bank.isEmpty()) {
                if (!str_card_number.isEmpty()) {
                    if (!str_issue_date.isEmpty()) {
                        if (!str_expiry_date.isEmpty()) {

                            Intent intent = new Intent(CreditCardActivity.this, StartAndShareActivity.class);
                            // Tag telling the receiving screen this is the card form; the other
                            // keys repeat the field names.
                            intent.putExtra("aadhar", "credit");
                            intent.putExtra("full_name", full_name.getText().toString());
                            intent.putExtra("name_of_bank", name_of_bank.getText().toString());
                            intent.putExtra("card_number", card_number.getText().toString());
                            intent.putExtra("issue_date", issue_date.getText().toString());
                            intent.putExtra("expiry_date", expiry_date.getText().toString());
                            startActivity(intent);

                        } else {
                            Toast.makeText(this, "Enter expiry date", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Enter issue date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Enter card number", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Enter bank name", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Enter full name", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the screen after the default back handling.
        finish();
    }

    private void bannerAd() {
        // Loads the banner once per creation with a plain request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    //full screen
    private void fullScreenAd() {
        // A new ad object on each call, with the unit ID from Utility.str_full_screen_id.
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
                // The ad is shown only if it reports as loaded.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        // Begins the asynchronous load that leads to onAdLoaded.
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        // The emulator is marked as a test device for this request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
