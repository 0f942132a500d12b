package com.calmeno;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class PoliceDepActivity extends AppCompatActivity implements View.OnClickListener {

    EditText full_name, height, weight, eye_color, hair_color, date_of_birth, id_nmber;
    Button btn_done;
    ImageView imageview;
    TextView txt_back, txt_camera;

    Bitmap bitmapfromStar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.police_dep_layout);
        initUI();
    }

    private void initUI() {
        full_name = (EditText) findViewById(R.id.full_name);
        height = (EditText) findViewById(R.id.height);
        weight = (EditText) findViewById(R.id.weight);
        eye_color = (EditText) findViewById(R.id.eye_color);
        hair_color = (EditText) findViewById(R.id.hair_color);
        date_of_birth = (EditText) findViewById(R.id.date_of_birth);
        id_nmber = (EditText) findViewById(R.id.id_nmber);
        btn_done = (Button) findViewById(R.id.btn_done);
        imageview = (ImageView) findViewById(R.id.imageview);
        txt_back = (TextView) findViewById(R.id.txt_back);
        txt_camera = (TextView) findViewById(R.id.txt_camera);
        btn_done.setOnClickListener(this);
        txt_back.setOnClickListener(this);
        txt_camera.setOnClickListener(this);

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
                break;
        }
    }

    private void pickImageFromGallery() {
        Intent intent = new Intent(PoliceDepActivity.this, CropImageActivity.class);
        intent.putExtra("activity", "PoliceDepActivity");
        startActivity(intent);
        finish();
    }

    private void getValue() {
        EditText[] fields = {full_name, height, weight, eye_color, hair_color, date_of_birth, id_nmber};
        String[] keys = {"full_name", "height", "weight", "eye_color", "hair_color", "date_of_birth", "id_nmber"};
        String[] messages = {"Enter full name", "Enter height", "Enter weight", "Enter eye color", "Enter hair color", "Enter date of birth", "Enter id number"};

        if (bitmapfromStar == null) {
            Toast.makeText(PoliceDepActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(PoliceDepActivity.this, StartAndShareActivity.class);
        intent.putExtra("aadhar", "police_id");
        for (int i = 0; i < fields.length; i++) {
            String value = fields[i].getText().toString().trim();
            if (value.isEmpty()) {
                Toast.makeText(this, messages[i], Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra(keys[i], value);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (CropImageActivity.arrayList.size() > 0) {
            CropImageActivity.arrayList.clear();
        }
        finish();
    }
}
