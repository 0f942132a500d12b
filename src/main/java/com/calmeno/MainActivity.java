/*
 * Builds the home list of nine card types from two parallel arrays, images and labels, and opens
 * the matching form screen when a row is tapped. The tapped position is kept in the static
 * postion_list. The static arrayList is rebuilt on every create, and CropImageActivity's shared
 * bitmap list is emptied so no picked image carries over. Write-storage permission is requested at
 * startup, and every tap also starts an interstitial ad load.
 */
package com.calmeno;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.calmeno.Adapter.CustomListAdapter;
import com.calmeno.Ads.Utility;
import com.calmeno.Model.ListItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Static so other classes can read it; initUI clears it before refilling, so a recreated
     * activity does not add a second set of nine items.
     */
    public static ArrayList<ListItem> arrayList = new ArrayList<ListItem>();
    /**
     * Index-aligned with str_Card_Name and with the position branches in onItemClick: image i is
     * paired with label i.
     */
    int[] image_Name = {
            R.drawable.aadhar_template,
            R.drawable.adhar_back,
            R.drawable.creditcard_template,
            R.drawable.fbi_id_card,
            R.drawable.inmate_background,
            R.drawable.pancard,
            R.drawable.police_background,
            R.drawable.school_template,
            R.drawable.employee_template,

    };
    /**
     * Holds at most one element, the last tapped position, because onItemClick clears it before
     * adding.
     */
    public static ArrayList<Integer> postion_list = new ArrayList<Integer>();

    /**
     * Must be at least as long as image_Name. The loop in initUI runs to image_Name.length, so a
     * shorter label array throws ArrayIndexOutOfBoundsException, and extra labels are ignored.
     */
    String[] str_Card_Name = {
            "Aadhar Card",
            "Aadhar Card Back Side",
            "Credit Card",
            "FBI ID",
            "Inmate ID",
            "PAN Card",
            "Police ID",
            "School Id",
            "Employee Badge"
    };
    ListView listView;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        // The permission request is asynchronous: the list is built without waiting, and the
        // answer arrives in onRequestPermissionsResult.
        verifyStoragePermissions(MainActivity.this);
        initUI();
        bannerAd();
    }

    private void initUI() {
        arrayList.clear();
        // Empties the shared picked-image list. Form screens such as PanCardActivity read its
        // element 0, so a photo from an earlier visit does not reappear.
        if (CropImageActivity.arrayList.size() > 0) {
            CropImageActivity.arrayList.clear();
        }

        // Example: i = 4 pairs inmate_background with "Inmate ID", which becomes row 4 of the
        // list.
        for (int i = 0; i < image_Name.length; i++) {
            ListItem listItem = new ListItem(image_Name[i], str_Card_Name[i]);
            arrayList.add(listItem);
        }
        listView = findViewById(R.id.list_view_item);
        CustomListAdapter adapter = new CustomListAdapter(this, arrayList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        postion_list.clear();
        postion_list.add(position);

        // The ad load starts before the next screen opens. It completes asynchronously and shows
        // itself once loaded.
        fullScreenAd();
        // Positions follow the order of str_Card_Name. Tapping the fifth row gives position 4,
        // "Inmate ID", and opens InmateIDActivity. A position above 8 opens nothing.
        if (position == 0) {
            Intent intent_aadhar_header = new Intent(MainActivity.this, AadharCardActivty.class);
            startActivity(intent_aadhar_header);
        } else if (position == 1) {
            Intent intent_aadhar_back = new Intent(MainActivity.this, AadharCardBackSiteActivity.class);
            startActivity(intent_aadhar_back);

        } else if (position == 2) {
            Intent intent_credit_card = new Intent(MainActivity.this, CreditCardActivity.class);
            startActivity(intent_credit_card);
        } else if (position == 3) {
            Intent intent_fbi = new Intent(MainActivity.this, FBIActivity.class);
            startActivity(intent_fbi);
        } else if (position == 4) {
            Intent intent_inmate = new Intent(MainActivity.this, InmateIDActivity.class);
            startActivity(intent_inmate);
        } else if (position == 5) {
            Intent intent_inmate = new Intent(MainActivity.this, PanCardActivity.class);
            startActivity(intent_inmate);
        } else if (position == 6) {
            Intent intent_inmate = new Intent(MainActivity.this, PoliceDepActivity.class);
            startActivity(intent_inmate);
        } else if (position == 7) {
            Intent intent_inmate = new Intent(MainActivity.this, SchoolIDActivity.class);
            startActivity(intent_inmate);
        } else if (position == 8) {
            Intent intent_employee = new Intent(MainActivity.this, EmployeeBadgeActivity.class);
            startActivity(intent_employee);
        }

    }

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };

    /**
     * Static so any activity can call it. It asks only when the permission is not yet granted, so
     * later launches after a grant show no dialog.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // An empty grantResults, which is what an interrupted request returns, counts as a
                // denial here and shows the toast. The app carries on either way.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
                }
                // Results for any other request code are ignored.
                return;
        }
    }


    private void fullScreenAd() {
        // Replaced on every list tap; the listener callbacks use whichever instance this field
        // holds at that moment.
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(Utility.str_full_screen_id);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // Replaces the onAdClosed listener just above, because only one AdListener is kept; the ad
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

    private void bannerAd() {
        // Requires adView in main_layout; it is loaded once per create.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }
}
