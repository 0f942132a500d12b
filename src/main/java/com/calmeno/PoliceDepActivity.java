/*
 * Configures the shared photo form for the police ID: its layout, the police_id category, and
 * seven fields sent under matching keys, each with the message toasted when it is empty.
 */
package com.calmeno;

public class PoliceDepActivity extends PhotoFormActivity {

    public PoliceDepActivity() {
        super(R.layout.police_dep_layout, "police_id",
                new int[]{R.id.full_name, R.id.height, R.id.weight, R.id.eye_color, R.id.hair_color, R.id.date_of_birth, R.id.id_nmber},
                new String[]{"full_name", "height", "weight", "eye_color", "hair_color", "date_of_birth", "id_nmber"},
                new String[]{"Enter full name", "Enter height", "Enter weight", "Enter eye color", "Enter hair color", "Enter date of birth", "Enter id number"});
    }
}
