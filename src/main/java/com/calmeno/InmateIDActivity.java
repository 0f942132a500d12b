/*
 * Collects six text fields for an inmate card, requires each to be non-empty in a fixed order, and
 * forwards them as string extras to StartAndShareActivity with the card tag "inmate_id". The done
 * button runs this check and also starts an interstitial ad load, so an ad is requested even when
 * the form fails; the ad shows itself as soon as it finishes loading. A banner ad is loaded once
 * in onCreate, and both the back text and the system back close the screen.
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

/**
 * One onClick serves both the back text and the done button; initUI registers the listeners.
 */
public class InmateIDActivity extends AppCompatActivity implements View.OnClickListener {

    EditText edt_first_middle, edt_last_name, edt_first_id_number, edt_name_of_authority, edt_name_of_person, edt_criminal_charge;
    Button btn_done;
    TextView textView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inmate_id_layout);
        // initUI must run after setContentView, because findViewById searches the inflated
        // inmate_id_layout; called earlier it would return null and the setOnClickListener calls
        // would throw.
        initUI();
        bannerAd();
    }

    private void initUI() {
        edt_first_middle = findViewById(R.id.edt_first_middle);
        edt_last_name = findViewById(R.id.edt_last_name);
        edt_first_id_number = findViewById(R.id.edt_first_id_number);
        edt_name_of_authority = findViewById(R.id.edt_name_of_authority);
        edt_name_of_person = findViewById(R.id.edt_name_of_person);
        edt_criminal_charge = findViewById(R.id.edt_criminal_charge);
        btn_done = findViewById(R.id.btn_done);
        textView = findViewById(R.id.txt_back);
        textView.setOnClickListener(this);
        btn_done.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on view id; a view with any other id does nothing.
        switch (v.getId()) {
            case R.id.txt_back:
                onBackPressed();
                break;
            case R.id.btn_done:
                // Validation runs first and the ad load always follows, so a click that stops on
                // an empty field still requests an interstitial.
                getValuueFromView();
                fullScreenAd();
                break;

        }
    }

    /**
     * Checks run in the order first name, last name, ID number, authority, person, charge, and
     * only the first empty field gets a toast. With several blanks the user sees one message per
     * attempt. A field holding only spaces counts as filled, because isEmpty checks length alone.
     */
    private void getValuueFromView() {
        String str_edt_first_middle = edt_first_middle.getText().toString();
        String str_edt_last_name = edt_last_name.getText().toString();
        String str_edt_first_id_number = edt_first_id_number.getText().toString();
        String str_edt_name_of_authority = edt_name_of_authority.getText().toString();
        String str_edt_name_of_persone = edt_name_of_person.getText().toString();
        String str_edt_criminal_charge = edt_criminal_charge.getText().toString();

        if (!str_edt_first_middle.isEmpty()) {
            if (!str_edt_last_name.isEmpty()) {
                if (!str_edt_first_id_number.isEmpty()) {
                    if (!str_edt_name_of_authority.isEmpty()) {

                        if (!str_edt_name_of_persone.isEmpty()) {

                            if (!str_edt_criminal_charge.isEmpty()) {
                                Intent intent = new Intent(InmateIDActivity.this, StartAndShareActivity.class);
                                // The "aadhar" key carries the card type tag; this screen always
                                // sends "inmate_id", while PanCardActivity sends "pan" under the
                                // same key.
                                intent.putExtra("aadhar", "inmate_id");
                                // Text is read again from the views instead of from the locals
                                // above; nothing runs in between, so the values are the same. Each
                                // extra key matches its view field name.
                                intent.putExtra("edt_first_middle", edt_first_middle.getText().toString());
                                intent.putExtra("edt_last_name", edt_last_name.getText().toString());
                                intent.putExtra("edt_first_id_number", edt_first_id_number.getText().toString());
                                intent.putExtra("edt_name_of_authority", edt_name_of_authority.getText().toString());
                                intent.putExtra("edt_name_of_person", edt_name_of_person.getText().toString());
                                intent.putExtra("edt_criminal_charge", edt_criminal_charge.getText().toString());
                                startActivity(intent);
                            } else {
                                Toast.makeText(this, "Enter Criminal Charge", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(this, "Enter Person Name", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Enter Authority", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Enter ID Number", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Enter Last Name", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Enter First Name", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The back text in onClick also calls this, so both paths end the screen the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void bannerAd() {
        // adView must exist in inmate_id_layout or loadAd throws; this banner request has no
        // test-device setting.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    private void fullScreenAd() {
        // A new InterstitialAd is built on every done click and replaces the one in
        // mInterstitialAd. The listeners read this field, so they act on the instance created
        // last.
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(Utility.str_full_screen_id);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // An InterstitialAd keeps one AdListener, so this call replaces the onAdClosed listener
        // set just above; from here on only onAdLoaded has an effect.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the ad as soon as loading completes, which can be after the same click has
                // already started StartAndShareActivity.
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
        // Loading is asynchronous and reports back through the listener, so fullScreenAd attaches
        // the listener before this call.
        mInterstitialAd.loadAd(adRequest);
    }
}
