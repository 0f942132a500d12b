/*
 * Renders a filled-in card template and lets the user save it, share it or rate the app from it.
 * onCreate creates the output folder on external storage. intiUI then reads the category key from
 * the launching Intent, sets the template picked through MainActivity's static lists, and
 * registers a one-shot layout listener. Once the card container has been measured, that listener
 * places, styles and fills the text and image views as fractions of the measured width and height,
 * with one branch per category key. The click handler snapshots the container to a timestamped
 * JPEG in the folder and, for share, passes that file to a chooser; photo and signature bitmaps
 * come from the first entries of static lists on CropImageActivity and SignaturePadActivity.
 */
package com.calmeno;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Acts as its own click listener for the four bottom-bar views, so every tap on them arrives in
 * onClick and is routed by view id.
 */
public class StartAndShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * nameText and subNameText1 to subNameText6 are generic slots on the card. Which value each
     * one shows, and where it sits, depends only on the category branch in the layout listener, so
     * the same view can hold a name on one card and a date on another. The txt_ views are the
     * bottom-bar actions.
     */
    TextView nameText, subNameText1, subNameText2, subNameText3, subNameText4, subNameText5, subNameText6, txt_save,
            txt_share, txt_rate, txt_back;
    Button actionButton;
    /**
     * Category key read from the Intent extra named "aadhar". It selects the branch in
     * onGlobalLayout, and a key that matches no branch leaves every slot at its XML layout
     * position and text.
     */
    String str_check_category;
    /**
     * Index into MainActivity.arrayList of the chosen template, copied from the first entry of
     * MainActivity.postion_list.
     */
    int position;
    /**
     * relative_Image is the card container. Its background is the template, its measured size
     * drives every placement, and its drawing cache is the image that save and share write out.
     */
    RelativeLayout relative_Image, cardContainer;
    ImageView imageShow, img_save_image, imageSignature;

    /**
     * folderpath and mediaStorageDir name the same directory. mediaStorageDir is used to create
     * it, and folderpath, which ends in a slash, is used to build file paths by string
     * concatenation.
     */
    String folderpath;
    File mediaStorageDir;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_share_layout);

        // The folder must exist before save or share, because FileOutputStream does not create
        // parent directories.
        folderpath = Environment.getExternalStorageDirectory().toString() + "/Fake Id Card/";
        mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "Fake Id Card");
        // A mkdirs failure is only logged. Later writes then fail with FileNotFoundException,
        // which the click handler shows as a toast.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("App", "failed to create directory");
            }
        }

        // intiUI must run after setContentView so that every findViewById finds its view. bannerAd
        // likewise needs adView to be inflated already.
        intiUI();

        bannerAd();
    }

    private void intiUI() {

        // The category is read first because the layout listener registered below compares against
        // it when it fires.
        getStringValue();

        // Reads index 0 of the static list, so the list must hold at least one entry when this
        // screen starts. With an empty list, get throws IndexOutOfBoundsException and onCreate
        // fails.
        position = MainActivity.postion_list.get(0);

        img_save_image = findViewById(R.id.img_save_image);

        relative_Image = findViewById(R.id.relative_Image);

        // The value from getImg_Name is used as a drawable resource id for the container
        // background, so the template sits behind the overlaid views.
        relative_Image.setBackgroundResource(MainActivity.arrayList.get(position).getImg_Name());

        nameText = findViewById(R.id.txt_name);
        subNameText1 = findViewById(R.id.txt_subname1);
        subNameText2 = findViewById(R.id.txt_subname2);
        subNameText3 = findViewById(R.id.txt_subname3);
        subNameText4 = findViewById(R.id.txt_subname4);
        subNameText5 = findViewById(R.id.txt_subname5);
        subNameText6 = findViewById(R.id.txt_subname6);
        imageShow = findViewById(R.id.image_show);
        imageSignature = findViewById(R.id.image_signature);

        // Positions the card fields relative to the measured card size once layout is done
        final class StartShareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
        {
            /**
             * Holds the activity passed in by the constructor. The body mixes this reference with
             * direct access to enclosing members such as str_check_category and getIntent, and
             * both resolve to the same instance because the listener is built with this.
             */
            final StartAndShareActivity startAndShareActivity;

            StartShareLayoutListener(StartAndShareActivity startAndShareActivity) {
                this.startAndShareActivity = startAndShareActivity;
            }

            /**
             * Runs after a layout pass, when the container's measured size is known. During
             * onCreate that size is still zero, which is why placement waits for this callback.
             */
            @Override
            public void onGlobalLayout()
            {
                // The listener removes itself first so the placement runs only once. Otherwise
                // every later layout pass, including passes triggered by the size, text and
                // position changes below, would run this body again.
                startAndShareActivity.relative_Image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Every position below is a fraction of these pixel sizes, so the overlay scales
                // with the container. For example, with width 1000 and height 600, the aadhar
                // branch puts nameText at x 290 and y 186, and subNameText1 at x 290 and y 228.
                int width = startAndShareActivity.relative_Image.getMeasuredWidth();
                int height = startAndShareActivity.relative_Image.getMeasuredHeight();
                Log.d("FinalActivity","width = "+width+" height = "+height);
                // At most one branch runs. The keys are compared with equals against exact
                // lowercase strings and are all distinct, so the order of the branches does not
                // change the result.
                if (str_check_category.equals("aadhar")) {

                    startAndShareActivity.nameText.setX(width * 0.29F);
                    startAndShareActivity.nameText.setY(height * 0.31F);
                    startAndShareActivity.subNameText1.setX(width * 0.29F);
                    startAndShareActivity.subNameText1.setY(height * 0.38F);

                    startAndShareActivity.subNameText2.setX(width * 0.29F);
                    startAndShareActivity.subNameText2.setY(height * 0.47F);
                    startAndShareActivity.subNameText3.setX(width * 0.29F);
                    startAndShareActivity.subNameText3.setY(height * 0.54F);
                    startAndShareActivity.subNameText4.setX(width * 0.29F);
                    startAndShareActivity.subNameText4.setY(height * 0.7F);
                    // A single-argument setTextSize uses scaled-pixel units, so text size follows
                    // the device font scale while positions follow the card's pixel size.
                    startAndShareActivity.subNameText4.setTextSize(13);
                    startAndShareActivity.subNameText5.setVisibility(View.VISIBLE);
                    startAndShareActivity.subNameText6.setVisibility(View.VISIBLE);

                    startAndShareActivity.nameText.setText("Name:");
                    // getStringExtra returns null for a missing key. setText(null) shows empty
                    // text, but a concatenation such as the DOB line below shows the label
                    // followed by the word null.
                    startAndShareActivity.subNameText1.setText(getIntent().getStringExtra("str_person"));
                    startAndShareActivity.subNameText2.setText("DOB:" + getIntent().getStringExtra("str_date_birth"));
                    startAndShareActivity.subNameText3.setText(getIntent().getStringExtra("gender"));
                    startAndShareActivity.subNameText4.setText(getIntent().getStringExtra("edt_id_number"));
                    startAndShareActivity.subNameText4.setTextColor(getResources().getColor(R.color.black));

                    // The photo is optional. An empty list or a null first entry leaves imageShow
                    // with its layout drawable, but the view is still moved and resized below.
                    if (CropImageActivity.arrayList.size() > 0) {
                        Bitmap bitmapfromStar = CropImageActivity.arrayList.get(0);
                        if (bitmapfromStar != null) {
                            startAndShareActivity.imageShow.setImageBitmap(bitmapfromStar);
                        }
                    }
                    startAndShareActivity.imageShow.setX(0.033F * width);
                    startAndShareActivity.imageShow.setY(0.33F * height);
                    // The size is written directly into the existing layout params. With width
                    // 1000 and height 600 this gives a photo box of 200 by 234 pixels, and the int
                    // cast drops any fraction.
                    startAndShareActivity.imageShow.getLayoutParams().width = (int) (0.2 * width);
                    startAndShareActivity.imageShow.getLayoutParams().height = (int) (0.39 * height);

                } else if (str_check_category.equals("aadhar_back")) {

                    startAndShareActivity.nameText.setX(width * 0.11F);
                    startAndShareActivity.nameText.setY(height * 0.4F);
                    // Limits nameText to 40 percent of the card width, so with a width of 1000 the
                    // address is confined to 400 pixels starting at x 110.
                    startAndShareActivity.nameText.getLayoutParams().width = (int) (width * 0.4);
                    startAndShareActivity.nameText.setTextSize(9);
                    startAndShareActivity.subNameText4.setX(width * 0.34F);
                    startAndShareActivity.subNameText4.setY(height * 0.68F);
                    startAndShareActivity.subNameText4.setTextSize(18);

                    startAndShareActivity.subNameText4.setText(getIntent().getStringExtra("edt_card_number"));
                    startAndShareActivity.subNameText4.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText1.setVisibility(View.INVISIBLE);
                    startAndShareActivity.subNameText2.setVisibility(View.INVISIBLE);
                    startAndShareActivity.subNameText3.setVisibility(View.INVISIBLE);

                    startAndShareActivity.nameText.setText(getIntent().getStringExtra("edt_address"));
                    startAndShareActivity.nameText.setTextColor(getResources().getColor(R.color.black));
                    // This later call replaces the size 9 set above, so the address is drawn at
                    // 18.
                    startAndShareActivity.nameText.setTextSize(18);


                } else if (str_check_category.equals("employee_badge")) {

                    startAndShareActivity.nameText.setX(width * 0.22F);
                    startAndShareActivity.nameText.setY(height * 0.06F);

                    startAndShareActivity.subNameText1.setX(width * 0.31F);
                    startAndShareActivity.subNameText1.setY(height * 0.26F);

                    startAndShareActivity.subNameText2.setX(width * 0.31F);
                    startAndShareActivity.subNameText2.setY(height * 0.36F);

                    startAndShareActivity.subNameText3.setX(width * 0.65F);
                    startAndShareActivity.subNameText3.setY(height * 0.36F);

                    startAndShareActivity.subNameText4.setX(width * 0.31F);
                    startAndShareActivity.subNameText4.setY(height * 0.46F);

                    startAndShareActivity.subNameText5.setX(width * 0.31F);
                    startAndShareActivity.subNameText5.setY(height * 0.56F);
                    startAndShareActivity.subNameText6.setX(width * 0.2F);
                    startAndShareActivity.subNameText6.setY(height * 0.8F);

                    startAndShareActivity.nameText.setText(getIntent().getStringExtra("edt_com_name"));
                    startAndShareActivity.nameText.setTypeface(null, Typeface.BOLD);
                    startAndShareActivity.nameText.setTextSize(18);
                    startAndShareActivity.nameText.setTextColor(Color.WHITE);
                    startAndShareActivity.subNameText1.setTextColor(Color.WHITE);
                    startAndShareActivity.subNameText2.setTextColor(Color.WHITE);
                    startAndShareActivity.subNameText3.setTextColor(Color.WHITE);
                    startAndShareActivity.subNameText4.setTextColor(Color.WHITE);
                    startAndShareActivity.subNameText5.setTextColor(Color.WHITE);
                    startAndShareActivity.subNameText6.setTextColor(Color.WHITE);

                    // One StyleSpan instance is attached to five separate builders. Each end index
                    // equals the label length: "Name:" is 5 characters, so span 0 to 5 covers it
                    // exactly.
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    SpannableStringBuilder name_value = new SpannableStringBuilder("Name:" + getIntent().getStringExtra("edt_name_of_emplooyee"));
                    // The inclusive flags only matter if text is later inserted at the span's
                    // edges, and nothing here edits the builders after setText.
                    name_value.setSpan(boldSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    startAndShareActivity.subNameText1.setText(name_value);

                    SpannableStringBuilder time_value = new SpannableStringBuilder("DOB: "+getIntent().getStringExtra("edt_date_of_birth"));
                    // With "DOB: " the span 0 to 4 covers "DOB:" and leaves the space plain. The
                    // same pattern holds for "Gender:" at 7, "Role:" at 5 and "Joining Date:" at
                    // 13.
                    time_value.setSpan(boldSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    startAndShareActivity.subNameText2.setText(time_value);

                    // The gender value comes from the extra named "male", whereas the aadhar
                    // branch reads "gender". The sender must use the key each branch expects.
                    SpannableStringBuilder gender_value = new SpannableStringBuilder("Gender: "+getIntent().getStringExtra("male"));
                    gender_value.setSpan(boldSpan, 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    startAndShareActivity.subNameText3.setText(gender_value);

                    SpannableStringBuilder role = new SpannableStringBuilder("Role: "+getIntent().getStringExtra("edt_role_of_employee"));
                    role.setSpan(boldSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    startAndShareActivity.subNameText4.setText(role);

                    SpannableStringBuilder joining_date = new SpannableStringBuilder("Joining Date: "+getIntent().getStringExtra("edt_joing_date"));
                    joining_date.setSpan(boldSpan, 0, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    startAndShareActivity.subNameText5.setText(joining_date);

                    // The address line in slot 6 has no label and is set bold as a whole, instead
                    // of using a span.
                    startAndShareActivity.subNameText6.setText(getIntent().getStringExtra("edt_com_address"));
                    startAndShareActivity.subNameText6.setTypeface(null, Typeface.BOLD);


                } else if (str_check_category.equals("fbi_id")) {

                    startAndShareActivity.nameText.setX(width * 0.52F);
                    startAndShareActivity.nameText.setY(height * 0.68F);

                    startAndShareActivity.subNameText1.setX(width * 0.47F);
                    startAndShareActivity.subNameText1.setY(height * 0.8F);

                    startAndShareActivity.subNameText2.setVisibility(View.INVISIBLE);
                    startAndShareActivity.subNameText3.setVisibility(View.INVISIBLE);
                    startAndShareActivity.subNameText4.setVisibility(View.INVISIBLE);
                    startAndShareActivity.subNameText5.setVisibility(View.INVISIBLE);
                    startAndShareActivity.subNameText6.setVisibility(View.INVISIBLE);

                    startAndShareActivity.subNameText1.setTextSize(20);

                    startAndShareActivity.nameText.setText(getIntent().getStringExtra("edt_name_of_agent"));
                    startAndShareActivity.nameText.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.nameText.setTypeface(null, Typeface.BOLD);
                    startAndShareActivity.nameText.setTextSize(18);

                    startAndShareActivity.subNameText1.setText(getIntent().getStringExtra("edt_id_number"));
                    startAndShareActivity.subNameText1.setTextColor(getResources().getColor(R.color.black));

                    if (CropImageActivity.arrayList.size() > 0) {
                        Bitmap bitmapfromStar = CropImageActivity.arrayList.get(0);
                        if (bitmapfromStar != null) {
                            startAndShareActivity.imageShow.setImageBitmap(bitmapfromStar);
                        }
                    }
                    // The photo sits on the right side of this card: with width 1000 and height
                    // 600 it starts at x 723 and y 109.8, in a box 200 wide and 252 high.
                    startAndShareActivity.imageShow.setX(0.723F * width);
                    startAndShareActivity.imageShow.setY(0.183F * height);
                    startAndShareActivity.imageShow.getLayoutParams().width = (int) (0.2 * width);
                    startAndShareActivity.imageShow.getLayoutParams().height = (int) (0.42 * height);


                } else if (str_check_category.equals("inmate_id")) {

                    startAndShareActivity.subNameText3.setX(width * 0.15F);
                    startAndShareActivity.subNameText3.setY(height * 0.07F);

                    startAndShareActivity.subNameText4.setX(width * 0.15F);
                    startAndShareActivity.subNameText4.setY(height * 0.22F);

                    startAndShareActivity.subNameText5.setX(width * 0.15F);
                    startAndShareActivity.subNameText5.setY(height * 0.3F);

                    startAndShareActivity.subNameText1.setX(width * 0.11F);
                    startAndShareActivity.subNameText1.setY(height * 0.54F);

                    startAndShareActivity.nameText.setX(width * 0.6F);
                    startAndShareActivity.nameText.setY(height * 0.59F);

                    startAndShareActivity.subNameText2.setX(width * 0.6F);
                    startAndShareActivity.subNameText2.setY(height * 0.49F);

                    startAndShareActivity.subNameText1.setTextSize(20);
                    startAndShareActivity.subNameText1.setTypeface(null, Typeface.BOLD);
                    startAndShareActivity.subNameText6.setVisibility(View.INVISIBLE);

                    startAndShareActivity.subNameText3.setTextColor(Color.WHITE);
                    // subNameText3 is set to white and size 20 here, but the black colour applied
                    // further down runs later and wins, so this slot ends up black at size 20.
                    startAndShareActivity.subNameText3.setTextSize(20);

                    startAndShareActivity.nameText.setText(getIntent().getStringExtra("edt_last_name"));
                    startAndShareActivity.subNameText1.setText(getIntent().getStringExtra("edt_first_middle"));
                    startAndShareActivity.subNameText2.setText(getIntent().getStringExtra("edt_first_id_number"));
                    startAndShareActivity.subNameText3.setText(getIntent().getStringExtra("edt_name_of_authority"));
                    startAndShareActivity.subNameText4.setText(getIntent().getStringExtra("edt_name_of_person"));
                    startAndShareActivity.subNameText5.setText(getIntent().getStringExtra("edt_criminal_charge"));

                    startAndShareActivity.nameText.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText1.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText2.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText3.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText4.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText5.setTextColor(getResources().getColor(R.color.black));

                    
                } else if (str_check_category.equals("police_id")) {
                    startAndShareActivity.nameText.setX(width * 0.06F);
                    startAndShareActivity.nameText.setY(height * 0.54F);
                    startAndShareActivity.subNameText6.setX(width * 0.03F);
                    startAndShareActivity.subNameText6.setY(height * 0.635F);

                    startAndShareActivity.subNameText5.setX(width * 0.28F);
                    startAndShareActivity.subNameText5.setY(height * 0.635F);

                    startAndShareActivity.subNameText1.setX(width * 0.03F);
                    startAndShareActivity.subNameText1.setY(height * 0.73F);

                    startAndShareActivity.subNameText2.setX(width * 0.28F);
                    startAndShareActivity.subNameText2.setY(height * 0.73F);

                    startAndShareActivity.subNameText3.setX(width * 0.03F);
                    startAndShareActivity.subNameText3.setY(height * 0.83F);

                    startAndShareActivity.subNameText4.setX(width * 0.28F);
                    startAndShareActivity.subNameText4.setY(height * 0.83F);

                    startAndShareActivity.nameText.setText(getIntent().getStringExtra("full_name"));
                    startAndShareActivity.subNameText1.setText("HEIGHT: " + getIntent().getStringExtra("height"));
                    startAndShareActivity.subNameText2.setText("WEIGHT: " + getIntent().getStringExtra("weight"));
                    startAndShareActivity.subNameText3.setText("EYE: " + getIntent().getStringExtra("eye_color"));
                    startAndShareActivity.subNameText4.setText("HAIR: " + getIntent().getStringExtra("hair_color"));
                    startAndShareActivity.subNameText5.setText("DOB: " + getIntent().getStringExtra("date_of_birth"));
                    // The ID value is read from the extra "id_nmber", the same key the school_id
                    // branch uses.
                    startAndShareActivity.subNameText6.setText("ID: " + getIntent().getStringExtra("id_nmber"));

                    if (CropImageActivity.arrayList.size() > 0) {
                        Bitmap bitmapfromStar = CropImageActivity.arrayList.get(0);
                        if (bitmapfromStar != null) {
                            startAndShareActivity.imageShow.setImageBitmap(bitmapfromStar);
                        }
                    }

                    startAndShareActivity.imageShow.setX(0.69F * width);
                    startAndShareActivity.imageShow.setY(0.105F * height);
                    startAndShareActivity.imageShow.getLayoutParams().width = (int) (0.22 * width);
                    startAndShareActivity.imageShow.getLayoutParams().height = (int) (0.41 * height);

                } else if (str_check_category.equals("credit")) {

                    startAndShareActivity.nameText.setX(width * 0.082F);
                    startAndShareActivity.nameText.setY(height * 0.73F);

                    startAndShareActivity.subNameText1.setX(width * 0.13F);
                    startAndShareActivity.subNameText1.setY(height * 0.079F);

                    startAndShareActivity.subNameText2.setX(width * 0.296F);
                    startAndShareActivity.subNameText2.setY(height * 0.209F);

                    startAndShareActivity.subNameText3.setX(width * 0.3F);
                    startAndShareActivity.subNameText3.setY(height * 0.417F);
                    startAndShareActivity.subNameText4.setX(width * 0.575F);
                    startAndShareActivity.subNameText4.setY(height * 0.417F);

                    startAndShareActivity.subNameText5.setVisibility(View.INVISIBLE);
                    startAndShareActivity.subNameText6.setVisibility(View.INVISIBLE);

                    startAndShareActivity.nameText.setText(getIntent().getStringExtra("full_name"));
                    startAndShareActivity.subNameText1.setText(getIntent().getStringExtra("name_of_bank"));
                    startAndShareActivity.subNameText2.setText(getIntent().getStringExtra("card_number"));
                    startAndShareActivity.subNameText3.setText(getIntent().getStringExtra("issue_date"));
                    startAndShareActivity.subNameText4.setText(getIntent().getStringExtra("expiry_date"));

                    startAndShareActivity.nameText.setTextSize(20);
                    startAndShareActivity.subNameText1.setTextSize(18);
                    startAndShareActivity.subNameText2.setTextSize(18);
                    startAndShareActivity.nameText.setTypeface(null,Typeface.BOLD);
                    startAndShareActivity.subNameText1.setTypeface(null,Typeface.BOLD);
                    startAndShareActivity.subNameText2.setTypeface(null,Typeface.BOLD);
                    startAndShareActivity.nameText.setTextColor(Color.WHITE);
                    startAndShareActivity.subNameText1.setTextColor(Color.WHITE);
                    startAndShareActivity.subNameText2.setTextColor(Color.WHITE);
                    startAndShareActivity.subNameText3.setTextColor(Color.WHITE);
                    startAndShareActivity.subNameText4.setTextColor(Color.WHITE);


                } else if (str_check_category.equals("school_id")) {
                    startAndShareActivity.nameText.setX(width * 0.23F);
                    startAndShareActivity.nameText.setY(height * 0.073F);
                    startAndShareActivity.subNameText1.setX(width * 0.361F);
                    startAndShareActivity.subNameText1.setY(height * 0.24F);
                    startAndShareActivity.subNameText2.setX(width * 0.361F);
                    startAndShareActivity.subNameText2.setY(height * 0.34F);
                    startAndShareActivity.subNameText3.setX(width * 0.69F);
                    startAndShareActivity.subNameText3.setY(height * 0.34F);
                    startAndShareActivity.subNameText4.setX(width * 0.361F);
                    startAndShareActivity.subNameText4.setY(height * 0.44F);

                    startAndShareActivity.subNameText5.setX(width * 0.361F);
                    startAndShareActivity.subNameText5.setY(height * 0.54F);
                    startAndShareActivity.subNameText6.setX(width * 0.361F);
                    startAndShareActivity.subNameText6.setY(height * 0.64F);

                    startAndShareActivity.nameText.setText(getIntent().getStringExtra("school_id"));
                    startAndShareActivity.subNameText1.setText(getIntent().getStringExtra("student_name"));
                    startAndShareActivity.subNameText2.setText("DOB: " + getIntent().getStringExtra("date_of_birth"));
                    startAndShareActivity.subNameText3.setText("STD: " + getIntent().getStringExtra("class_"));
                    startAndShareActivity.subNameText4.setText("ID Number: " + getIntent().getStringExtra("id_nmber"));
                    startAndShareActivity.subNameText5.setText("Address: " + getIntent().getStringExtra("edt_address"));
                    startAndShareActivity.subNameText6.setText("Phone: " + getIntent().getStringExtra("mobile_number"));

                    startAndShareActivity.nameText.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText1.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText2.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText3.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText4.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText5.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText6.setTextColor(getResources().getColor(R.color.black));

                    // nameText was set to black just above. This white setting runs after it and
                    // replaces it, so only the header text is white.
                    startAndShareActivity.nameText.setTextColor(Color.WHITE);
                    startAndShareActivity.nameText.setTextSize(20);
                    startAndShareActivity.nameText.setTypeface(null, Typeface.BOLD);
                    startAndShareActivity.subNameText1.setTextSize(18);

                    if (CropImageActivity.arrayList.size() > 0) {
                        Bitmap bitmapfromStar = CropImageActivity.arrayList.get(0);
                        if (bitmapfromStar != null) {
                            startAndShareActivity.imageShow.setImageBitmap(bitmapfromStar);
                        }
                    }
                    startAndShareActivity.imageShow.setX(0.022F * width);
                    startAndShareActivity.imageShow.setY(0.28F * height);
                    startAndShareActivity.imageShow.getLayoutParams().width = (int) (0.312 * width);
                    startAndShareActivity.imageShow.getLayoutParams().height = (int) (0.57 * height);

                } else if (str_check_category.equals("pan")) {

                    startAndShareActivity.nameText.setX(width * 0.03F);
                    startAndShareActivity.nameText.setY(height * 0.3F);

                    startAndShareActivity.subNameText1.setX(width * 0.03F);
                    startAndShareActivity.subNameText1.setY(height * 0.47F);

                    startAndShareActivity.subNameText2.setX(width * 0.03F);
                    startAndShareActivity.subNameText2.setY(height * 0.58F);
                    startAndShareActivity.nameText.setText(getIntent().getStringExtra("name_of_person"));
                    startAndShareActivity.subNameText1.setText(getIntent().getStringExtra("date_of_birth"));
                    startAndShareActivity.subNameText2.setText(getIntent().getStringExtra("account_number"));
                    startAndShareActivity.subNameText3.setVisibility(View.INVISIBLE);
                    startAndShareActivity.subNameText4.setVisibility(View.INVISIBLE);
                    startAndShareActivity.subNameText5.setVisibility(View.INVISIBLE);
                    startAndShareActivity.subNameText6.setVisibility(View.INVISIBLE);

                    startAndShareActivity.nameText.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText1.setTextColor(getResources().getColor(R.color.black));
                    startAndShareActivity.subNameText2.setTextColor(getResources().getColor(R.color.black));
                    // nameText and subNameText2 share size 19, while the date of birth in slot 1
                    // is smaller at 15 and bold.
                    startAndShareActivity.nameText.setTextSize(19);
                    startAndShareActivity.subNameText1.setTextSize(15);
                    startAndShareActivity.subNameText1.setTypeface(null, Typeface.BOLD);

                    startAndShareActivity.subNameText2.setTextSize(19);

                    getIntent();

                    if (CropImageActivity.arrayList.size() > 0) {

                        Bitmap bitmapfromStar = CropImageActivity.arrayList.get(0);
                        if (bitmapfromStar != null) {
                            startAndShareActivity.imageShow.setImageBitmap(bitmapfromStar);
                        }
                    }
                    // With width 1000 and height 600 the photo box starts at x 670 and is 350
                    // wide, so it reaches x 1020 and extends 20 pixels past the container's right
                    // edge.
                    startAndShareActivity.imageShow.setX(0.67F * width);
                    startAndShareActivity.imageShow.setY(0.63F * height);
                    startAndShareActivity.imageShow.getLayoutParams().width = (int) (0.35 * width);
                    startAndShareActivity.imageShow.getLayoutParams().height = (int) (0.28 * height);

                      // The signature is optional in the same way as the photo. An empty list or a
                      // null first entry keeps the layout drawable, but the view is still placed
                      // at the lower left, 30 percent wide and 15 percent high.
                      if(SignaturePadActivity.signature_pad_arr.size()>0) {
                        Bitmap bitmapfromSign = SignaturePadActivity.signature_pad_arr.get(0);
                          if (bitmapfromSign != null) {
                              startAndShareActivity.imageSignature.setImageBitmap(bitmapfromSign);
                          }
                    }
                    startAndShareActivity.imageSignature.setX(0.01F * width);
                    startAndShareActivity.imageSignature.setY(0.7F * height);
                    startAndShareActivity.imageSignature.getLayoutParams().width = (int) (0.3 * width);
                    startAndShareActivity.imageSignature.getLayoutParams().height = (int) (0.15 * height);
                }
            }
        }
        // Registered after all the card views are found. It fires on the first layout pass after
        // onCreate returns, and holds this activity until it removes itself.
        relative_Image.getViewTreeObserver().addOnGlobalLayoutListener(new StartShareLayoutListener(this));
        txt_save = findViewById(R.id.txt_save);
        txt_share = findViewById(R.id.txt_share);
        txt_rate = findViewById(R.id.txt_rate);
        txt_back = findViewById(R.id.txt_back);

        // All four bottom-bar views route to onClick through the activity's OnClickListener
        // implementation.
        txt_back.setOnClickListener(this);
        txt_save.setOnClickListener(this);
        txt_share.setOnClickListener(this);
        txt_rate.setOnClickListener(this);

    }

    /**
     * Only the category is read here. The card values are read from the Intent inside the layout
     * listener when it fires.
     */
    private void getStringValue() {
        str_check_category = getIntent().getStringExtra("aadhar");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Ids not listed in the switch do nothing.
        switch (v.getId())
        {
            case R.id.txt_back :
                // This calls the class's own onBackPressed override, which also finishes the
                // activity.
                onBackPressed();
                break;

            case R.id.txt_save :

                // Captures the card as currently drawn, including the template background and
                // every overlaid view. Enabling the drawing cache lets getDrawingCache render the
                // view into a bitmap.
                View relativeLayout = findViewById(R.id.relative_Image);
                relativeLayout.setDrawingCacheEnabled(true);

                Bitmap b = Bitmap.createBitmap(relativeLayout.getDrawingCache());
                // The cache is turned off only after createBitmap has built b from it, so the
                // bitmap to save already exists.
                relativeLayout.setDrawingCacheEnabled(false);
                String str_final;
                // save to an output stream
                Long tsLong = System.currentTimeMillis() / 1000;
                // The file is named by Unix time in whole seconds: a time of 123456789 ms gives
                // 123456 and the name 123456.jpg. Two saves within the same second therefore get
                // the same path, and FileOutputStream truncates the existing file, so the second
                // save replaces the first.
                String time_date = tsLong.toString();

                String str_image_name = time_date + ".jpg";
                str_final = folderpath + str_image_name;
                File imageFile = new File(str_final);
                try {
                    OutputStream fout = new FileOutputStream(imageFile);
                    // Quality 90 of 100. JPEG has no alpha channel, so any transparent parts of
                    // the captured view lose their transparency in the file.
                    b.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                    fout.flush();
                    fout.close();
                    // The toast is shown only after the stream is flushed and closed without an
                    // exception.
                    Toast.makeText(StartAndShareActivity.this, "Image Saved SuccessFully", Toast.LENGTH_SHORT).show();

                } catch (FileNotFoundException e) {

                    // A missing folder or denied storage access surfaces here as a toast with the
                    // exception text. Other IO errors in the save path are only printed to the
                    // log.
                    Toast.makeText(StartAndShareActivity.this, e + "", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.txt_share :

                // Share repeats the save steps, writing its own timestamped file to the same
                // folder, and then offers that file. Every share therefore also leaves a saved
                // copy behind.
                View relativeLayout_share = findViewById(R.id.relative_Image);
                relativeLayout_share.setDrawingCacheEnabled(true);

                Bitmap b_share = Bitmap.createBitmap(relativeLayout_share.getDrawingCache());
                relativeLayout_share.setDrawingCacheEnabled(false);

                String str_final_share;

                Long tsLong_share = System.currentTimeMillis() / 1000;
                String time_date_share = tsLong_share.toString();

                String str_image_name_share = time_date_share + ".jpg";

                str_final_share = folderpath + str_image_name_share;

                File imageFile_share = new File(str_final_share);

                try {
                    OutputStream fout = new FileOutputStream(imageFile_share);
                    b_share.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                    fout.flush();
                    fout.close();

                    File f = new File(str_final_share);
                    // Builds a file-scheme URI that points at the JPEG just written, through its
                    // absolute path.
                    Uri uri = Uri.parse("file://" + f.getAbsolutePath());
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // The wildcard image type lets any app that accepts images appear in the
                    // chooser.
                    intent.setType("image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // createChooser always shows the picker with this title, even when the user
                    // has set a default app for the action.
                    startActivity(Intent.createChooser(intent, "Share image File"));

                    File fdelete = new File(str_final_share);

                } catch (FileNotFoundException e) {

                    Toast.makeText(StartAndShareActivity.this, e + "", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    e.printStackTrace();

                    // Unlike save, share also shows IO errors as a toast, in addition to the stack
                    // trace in the log.
                    Toast.makeText(StartAndShareActivity.this, e + "", Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.txt_rate :

                // Opens this app's own store listing; see rateApp.
                rateApp();
                break;
        }

    }

    private void rateApp() {
        // Tries the store app first through the market scheme with this app's package id. If no
        // activity can handle that URI, startActivity throws ActivityNotFoundException, and the
        // catch opens the store's web page for the same package.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack once the user leaves it. NEW_DOCUMENT
        // together with MULTIPLE_TASK opens it as a separate task in recents instead of stacking
        // it on this screen.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed may only pop a fragment back-stack entry. Calling finish afterwards
        // makes back always close this screen.
        super.onBackPressed();
        finish();
    }

    /**
     * Needs adView from start_share_layout to be inflated already. The request uses the default
     * builder settings, and loadAd returns without waiting for the ad, so onCreate is not blocked.
     */
    private void bannerAd() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}
