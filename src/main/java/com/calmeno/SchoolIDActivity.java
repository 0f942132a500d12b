/*
 * Configures the shared photo form for the school ID card with its layout, the school_id category,
 * and seven fields, keys and empty-field messages paired by position.
 */
package com.calmeno;

public class SchoolIDActivity extends PhotoFormActivity {

    public SchoolIDActivity() {
        super(R.layout.school_id_layout, "school_id",
                new int[]{R.id.school_id, R.id.student_name, R.id.date_of_birth, R.id.class_, R.id.id_nmber, R.id.edt_address, R.id.mobile_number},
                new String[]{"school_id", "student_name", "date_of_birth", "class_", "id_nmber", "edt_address", "mobile_number"},
                new String[]{"Enter school name", "Enter student name", "Enter date of birth", "Enter class", "Enter id number", "Enter address", "Enter mobile number"});
    }
}
