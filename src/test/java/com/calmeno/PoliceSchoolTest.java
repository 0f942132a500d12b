/*
 * Tests the two forms built on PhotoFormActivity. Each typed value reaches the preview with its
 * label prefix, the picked photo is shown as the same bitmap, and Done checks the photo before any
 * field.
 */
package com.calmeno;

import static com.calmeno.Flow.done;
import static com.calmeno.Flow.openForm;
import static com.calmeno.Flow.pickPhoto;
import static com.calmeno.Flow.shown;
import static com.calmeno.Flow.text;
import static com.calmeno.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PoliceSchoolTest {

    @Test
    public void policeIdDrawsItsValuesAndPhoto() throws Exception {
        PoliceDepActivity form = pickPhoto(openForm(6, PoliceDepActivity.class));
        // Values go into the ids that PoliceDepActivity lists, each one sent under the key at the
        // same position.
        type(form, R.id.full_name, "Tom Hardy");
        type(form, R.id.height, "180 cm");
        type(form, R.id.weight, "80 kg");
        type(form, R.id.eye_color, "Brown");
        type(form, R.id.hair_color, "Black");
        type(form, R.id.date_of_birth, "05/05/1985");
        type(form, R.id.id_nmber, "P-778");
        StartAndShareActivity preview = done(form);
        // The name line carries the value alone, and the six lines below carry it behind an
        // upper-case label.
        assertEquals("Tom Hardy", text(preview, R.id.txt_name));
        assertEquals("HEIGHT: 180 cm", text(preview, R.id.txt_subname1));
        assertEquals("WEIGHT: 80 kg", text(preview, R.id.txt_subname2));
        assertEquals("EYE: Brown", text(preview, R.id.txt_subname3));
        assertEquals("HAIR: Black", text(preview, R.id.txt_subname4));
        assertEquals("DOB: 05/05/1985", text(preview, R.id.txt_subname5));
        assertEquals("ID: P-778", text(preview, R.id.txt_subname6));
        assertSame(CropImageActivity.arrayList.get(0), shown(preview, R.id.image_show));
    }

    @Test
    public void schoolIdDrawsItsValuesAndPhoto() throws Exception {
        SchoolIDActivity form = pickPhoto(openForm(7, SchoolIDActivity.class));
        type(form, R.id.school_id, "Green Valley School");
        type(form, R.id.student_name, "Anu Das");
        type(form, R.id.date_of_birth, "09/09/2010");
        type(form, R.id.class_, "8");
        type(form, R.id.id_nmber, "S-42");
        type(form, R.id.edt_address, "4 Hill Street");
        type(form, R.id.mobile_number, "9876543210");
        StartAndShareActivity preview = done(form);
        assertEquals("Green Valley School", text(preview, R.id.txt_name));
        // The school card draws its name in white.
        assertEquals(Color.WHITE, ((TextView) preview.findViewById(R.id.txt_name)).getCurrentTextColor());
        assertEquals("Anu Das", text(preview, R.id.txt_subname1));
        assertEquals("DOB: 09/09/2010", text(preview, R.id.txt_subname2));
        assertEquals("STD: 8", text(preview, R.id.txt_subname3));
        assertEquals("ID Number: S-42", text(preview, R.id.txt_subname4));
        assertEquals("Address: 4 Hill Street", text(preview, R.id.txt_subname5));
        assertEquals("Phone: 9876543210", text(preview, R.id.txt_subname6));
        // The photo on the preview is the very bitmap the crop left in the shared list.
        assertSame(CropImageActivity.arrayList.get(0), shown(preview, R.id.image_show));
    }

    @Test
    public void emptyFieldIsToastedAfterThePhoto() throws Exception {
        PoliceDepActivity form = openForm(6, PoliceDepActivity.class);
        form.findViewById(R.id.btn_done).performClick();
        // With no photo, the image check fires even though every field is empty.
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        // Picking a photo returns a new form instance, so the reference is replaced before typing.
        form = pickPhoto(form);
        type(form, R.id.full_name, "Tom Hardy");
        form.findViewById(R.id.btn_done).performClick();
        // Only the full name is filled, so the loop stops at the second field and shows its height
        // message.
        assertEquals("Enter height", ShadowToast.getTextOfLatestToast());
        // An empty field returns before startActivity, so no preview was recorded.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
