/*
 * Tests the PAN card path, which adds a signature to the photo. A helper draws a stroke on the pad
 * and returns the recreated form. The tests then check the stored bitmap and what the preview
 * shows and saves.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PanCardTest {

    /** Taps the form's signature box, draws a stroke on the pad and keeps it; returns the PAN form created anew. */
    private static PanCardActivity sign(PanCardActivity form) {
        // Unlike the camera text, the signature box leaves the form running.
        form.findViewById(R.id.signature_box).performClick();
        assertFalse(form.isFinishing());
        SignaturePadActivity pad = start(SignaturePadActivity.class, shadowOf(form).getNextStartedActivity());
        View signaturePad = pad.findViewById(R.id.signature_pad);
        long now = SystemClock.uptimeMillis();
        // One stroke from (20,20) to (120,60). All events share one timestamp, since the pad reads
        // only their action and position.
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 120, 60, 0));
        // The up event adds nothing to the path, but it closes the gesture as a real finger would.
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 120, 60, 0));
        pad.findViewById(R.id.btn_keep).performClick();
        assertTrue(pad.isFinishing());
        Intent back = shadowOf(pad).getNextStartedActivity();
        // The pad must restart the form with FLAG_ACTIVITY_CLEAR_TOP, so a new form reads the
        // signature.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return start(PanCardActivity.class, back);
    }

    @Test
    public void keptSignatureHoldsTheStrokeAndShowsOnTheForm() {
        PanCardActivity form = sign(openForm(5, PanCardActivity.class));
        assertEquals(1, SignaturePadActivity.signature_pad_arr.size());
        Bitmap signature = SignaturePadActivity.signature_pad_arr.get(0);
        // (70,40) lies on the stroke: from (20,20) the line rises 0.4 per pixel, so at x 70 it is
        // at 20 + 0.4 * 50 = 40. (70,100) is well below the stroke and stays transparent.
        assertEquals(Color.BLACK, signature.getPixel(70, 40));
        assertEquals(Color.TRANSPARENT, signature.getPixel(70, 100));
        // Same instance, so the form shows the stored bitmap itself.
        assertSame(signature, shown(form, R.id.signature_box));
    }

    @Test
    public void panCardDrawsValuesPhotoAndSignature() throws Exception {
        // Photo first, then signature. Each step recreates the form, which reads both shared lists
        // when it is created.
        PanCardActivity form = sign(pickPhoto(openForm(5, PanCardActivity.class)));
        type(form, R.id.name_of_person, "Meera Iyer");
        type(form, R.id.date_of_birth, "11/07/1988");
        type(form, R.id.account_number, "ABCDE1234F");
        StartAndShareActivity preview = done(form);
        assertEquals("Meera Iyer", text(preview, R.id.txt_name));
        assertEquals("11/07/1988", text(preview, R.id.txt_subname1));
        assertEquals("ABCDE1234F", text(preview, R.id.txt_subname2));
        // The preview shows the very bitmaps held in the shared lists, not copies.
        assertSame(CropImageActivity.arrayList.get(0), shown(preview, R.id.image_show));
        assertSame(SignaturePadActivity.signature_pad_arr.get(0), shown(preview, R.id.image_signature));
        int height = preview.findViewById(R.id.relative_Image).getHeight();
        // The signature's top sits at 0.7 of the card height, within one pixel.
        assertEquals(0.7F * height, preview.findViewById(R.id.image_signature).getY(), 1);
        preview.findViewById(R.id.txt_save).performClick();
        // Saving succeeds with both the photo and the signature drawn on the card.
        assertEquals("Image Saved SuccessFully", ShadowToast.getTextOfLatestToast());
    }
}
