/*
 * Tests the photo-bearing cards: picking and cancelling in the gallery, the cropped photo's size
 * and content, how the Aadhar front and FBI previews place values and photo, and the refusal when
 * Done is pressed without a photo.
 */
package com.calmeno;

import static com.calmeno.Flow.done;
import static com.calmeno.Flow.openForm;
import static com.calmeno.Flow.pickPhoto;
import static com.calmeno.Flow.shown;
import static com.calmeno.Flow.start;
import static com.calmeno.Flow.text;
import static com.calmeno.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoCardsTest {

    @Test
    public void cancelledPickReopensTheFormAndAPickShowsItsCentredPortraitPart() throws Exception {
        FBIActivity form = openForm(3, FBIActivity.class);
        form.findViewById(R.id.txt_camera).performClick();
        // Tapping the camera text ends the form. The crop activity restarts it by the simple name
        // carried in the activity extra.
        assertTrue(form.isFinishing());
        Intent toCrop = shadowOf(form).getNextStartedActivity();
        assertEquals("FBIActivity", toCrop.getStringExtra("activity"));
        CropImageActivity crop = start(CropImageActivity.class, toCrop);
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // A cancelled pick with no data skips decoding and cropping but still restarts the form.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_CANCELED, null);
        FBIActivity reopened = start(FBIActivity.class, shadowOf(crop).getNextStartedActivity());
        assertTrue(crop.isFinishing());
        // Nothing was cropped, so the reopened form's image view has no drawable.
        assertNull(((ImageView) reopened.findViewById(R.id.imageview)).getDrawable());

        FBIActivity withPhoto = pickPhoto(reopened);
        Bitmap photo = shown(withPhoto, R.id.imageview);
        // The 400x300 picture is cut to 3:4: width min(400, 300 * 3 / 4) = 225, height min(300,
        // 533) = 300, starting at x 87.
        assertEquals(225, photo.getWidth());
        assertEquals(300, photo.getHeight());
        // Both corners of the crop are blue, so none of the red edge bands, x 0 to 86 and 313 to
        // 399, was kept.
        assertEquals(Color.BLUE, photo.getPixel(0, 0));
        assertEquals(Color.BLUE, photo.getPixel(224, 299));
    }

    @Test
    public void aadharCardDrawsItsValuesAndPhoto() throws Exception {
        AadharCardActivty form = pickPhoto(openForm(0, AadharCardActivty.class));
        type(form, R.id.edt_person, "Asha Rao");
        type(form, R.id.edt_date_birth, "02/03/1990");
        type(form, R.id.edt_id_number, "4321 8765 2109");
        // Choosing female makes the preview write Female in its third sub line.
        form.findViewById(R.id.radio_female).performClick();
        StartAndShareActivity preview = done(form);
        assertEquals("Asha Rao", text(preview, R.id.txt_subname1));
        // The preview puts DOB: in front of the date with no space.
        assertEquals("DOB:02/03/1990", text(preview, R.id.txt_subname2));
        assertEquals("Female", text(preview, R.id.txt_subname3));
        assertEquals("4321 8765 2109", text(preview, R.id.txt_subname4));
        assertSame(CropImageActivity.arrayList.get(0), shown(preview, R.id.image_show));
        int width = preview.findViewById(R.id.relative_Image).getWidth();
        // The photo is sized to a fifth of the card width, truncated to an int.
        assertEquals((int) (0.2 * width), preview.findViewById(R.id.image_show).getWidth());
    }

    @Test
    public void fbiIdDrawsItsValuesAndPhoto() throws Exception {
        FBIActivity form = pickPhoto(openForm(3, FBIActivity.class));
        type(form, R.id.edt_name_of_agent, "Dana Scully");
        type(form, R.id.edt_id_number, "FBI-2231");
        StartAndShareActivity preview = done(form);
        assertEquals("Dana Scully", text(preview, R.id.txt_name));
        assertEquals("FBI-2231", text(preview, R.id.txt_subname1));
        assertSame(CropImageActivity.arrayList.get(0), shown(preview, R.id.image_show));
        int width = preview.findViewById(R.id.relative_Image).getWidth();
        // The photo's left edge sits at 0.723 of the card width, within one pixel.
        assertEquals(0.723F * width, preview.findViewById(R.id.image_show).getX(), 1);
    }

    @Test
    public void withoutAPhotoDoneIsToasted() {
        AadharCardActivty form = openForm(0, AadharCardActivty.class);
        type(form, R.id.edt_person, "Asha Rao");
        type(form, R.id.edt_date_birth, "02/03/1990");
        type(form, R.id.edt_id_number, "4321 8765 2109");
        form.findViewById(R.id.btn_done).performClick();
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the form stays open with its typed values.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
