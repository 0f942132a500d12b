package com.calmeno;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

public class CropImageActivity extends AppCompatActivity {
    public static ArrayList<Bitmap> arrayList = new ArrayList<Bitmap>();
}
