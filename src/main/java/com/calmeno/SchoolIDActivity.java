package com.calmeno;

import android.support.v7.app.AppCompatActivity;

public class SchoolIDActivity extends AppCompatActivity {
}
