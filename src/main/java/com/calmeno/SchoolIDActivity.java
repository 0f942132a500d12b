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

public class SchoolIDActivity extends AppCompatActivity implements View.OnClickListener {

    EditText school_id, student_name, date_of_birth, class_, id_nmber, edt_address, mobile_number;
    Button btn_done;
    ImageView imageview;
    TextView txt_back, txt_camera;

    Bitmap bitmapfromStar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_id_layout);
        initUI();
    }

    private void initUI() {
        school_id = (EditText) findViewById(R.id.school_id);
        student_name = (EditText) findViewById(R.id.student_name);
        date_of_birth = (EditText) findViewById(R.id.date_of_birth);
        class_ = (EditText) findViewById(R.id.class_);
        id_nmber = (EditText) findViewById(R.id.id_nmber);
        edt_address = (EditText) findViewById(R.id.edt_address);
        mobile_number = (EditText) findViewById(R.id.mobile_number);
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
        Intent intent = new Intent(SchoolIDActivity.this, CropImageActivity.class);
        intent.putExtra("activity", "SchoolIDActivity");
        startActivity(intent);
        finish();
    }

    private void getValue() {
        EditText[] fields = {school_id, student_name, date_of_birth, class_, id_nmber, edt_address, mobile_number};
        String[] keys = {"school_id", "student_name", "date_of_birth", "class_", "id_nmber", "edt_address", "mobile_number"};
        String[] messages = {"Enter school name", "Enter student name", "Enter date of birth", "Enter class", "Enter id number", "Enter address", "Enter mobile number"};

        if (bitmapfromStar == null) {
            Toast.makeText(SchoolIDActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(SchoolIDActivity.this, StartAndShareActivity.class);
        intent.putExtra("aadhar", "school_id");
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
