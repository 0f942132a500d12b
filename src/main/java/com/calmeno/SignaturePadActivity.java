package com.calmeno;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

public class SignaturePadActivity extends AppCompatActivity {
    public static ArrayList<Bitmap> signature_pad_arr = new ArrayList<Bitmap>();
}
