/*
 * Reads six text fields for an employee badge. On Done, it starts StartAndShareActivity with them
 * as trimmed extras tagged "employee_badge". There is no validation, back link or ad on this
 * screen.
 */
package com.calmeno;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class EmployeeBadgeActivity extends AppCompatActivity implements View.OnClickListener {
    EditText edt_com_name, edt_name_of_emplooyee, edt_date_of_birth, edt_com_address, edt_role_of_employee, edt_joing_date;
    Button btn_done;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_badge);

        initUI();
    }

    private void initUI() {
        edt_com_name = findViewById(R.id.edt_com_name);
        edt_name_of_emplooyee = findViewById(R.id.edt_name_of_emplooyee);
        edt_date_of_birth = findViewById(R.id.edt_date_of_birth);
        edt_com_address = findViewById(R.id.edt_com_address);
        edt_role_of_employee = findViewById(R.id.edt_role_of_employee);
        edt_joing_date = findViewById(R.id.edt_joing_date);
        btn_done = findViewById(R.id.btn_done);

        // Only Done gets a listener, so onClick handles just that one id.
        btn_done.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                // Empty fields are sent as empty strings, because nothing checks them.
                Intent intent = new Intent(EmployeeBadgeActivity.this, StartAndShareActivity.class);
                intent.putExtra("edt_com_name", edt_com_name.getText().toString().trim());
                // The fixed value "Male" is always sent under the key "male"; no field on this
                // form sets it.
                intent.putExtra("male", "Male");
                // Tag the receiving screen uses to identify this form among the others.
                intent.putExtra("aadhar", "employee_badge");
                intent.putExtra("edt_name_of_emplooyee", edt_name_of_emplooyee.getText().toString().trim());
                intent.putExtra("edt_date_of_birth", edt_date_of_birth.getText().toString().trim());
                intent.putExtra("edt_com_address", edt_com_address.getText().toString().trim());
                intent.putExtra("edt_role_of_employee", edt_role_of_employee.getText().toString().trim());
                intent.putExtra("edt_joing_date", edt_joing_date.getText().toString().trim());
                startActivity(intent);
                break;

        }
    }
}
