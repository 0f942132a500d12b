/*
 * Tests the preview screen for the photo-less cards and its actions. Each test fills a form,
 * presses Done and reads the preview: where values land, their labels, colour and styling, then
 * save, share and rate. hasTwoColours tells a drawn card from a blank one by comparing red levels
 * against its first pixel.
 */
package com.calmeno;

import static com.calmeno.Flow.done;
import static com.calmeno.Flow.openForm;
import static com.calmeno.Flow.text;
import static com.calmeno.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * The credit card needs no photo, so typing its five fields and pressing Done is enough to
     * reach a preview for the action tests.
     */
    private static StartAndShareActivity creditCardPreview() {
        CreditCardActivity form = openForm(2, CreditCardActivity.class);
        type(form, R.id.full_name, "Ravi Kumar");
        type(form, R.id.name_of_bank, "City Bank");
        type(form, R.id.card_number, "4111 1111 1111 1111");
        type(form, R.id.issue_date, "01/24");
        type(form, R.id.expiry_date, "01/29");
        return done(form);
    }

    @Test
    public void aadharBackDrawsAddressAndNumber() {
        AadharCardBackSiteActivity form = openForm(1, AadharCardBackSiteActivity.class);
        type(form, R.id.edt_address, "12 Lake Road, Pune");
        type(form, R.id.edt_card_number, "1234 5678 9012");
        StartAndShareActivity preview = done(form);
        View card = preview.findViewById(R.id.relative_Image);
        assertEquals("12 Lake Road, Pune", text(preview, R.id.txt_name));
        assertEquals("1234 5678 9012", text(preview, R.id.txt_subname4));
        // The card number is placed at 0.34 of the card width and 0.68 of its height, within one
        // pixel.
        assertEquals(card.getWidth() * 0.34F, preview.findViewById(R.id.txt_subname4).getX(), 1);
        assertEquals(card.getHeight() * 0.68F, preview.findViewById(R.id.txt_subname4).getY(), 1);
        // The back side uses no first sub line. INVISIBLE hides it but keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.txt_subname1).getVisibility());
    }

    @Test
    public void creditCardDrawsItsValuesInWhite() {
        StartAndShareActivity preview = creditCardPreview();
        assertEquals("Ravi Kumar", text(preview, R.id.txt_name));
        assertEquals("City Bank", text(preview, R.id.txt_subname1));
        assertEquals("4111 1111 1111 1111", text(preview, R.id.txt_subname2));
        assertEquals("01/24", text(preview, R.id.txt_subname3));
        assertEquals("01/29", text(preview, R.id.txt_subname4));
        // The credit card draws its text in white.
        assertEquals(Color.WHITE, ((TextView) preview.findViewById(R.id.txt_name)).getCurrentTextColor());
    }

    @Test
    public void inmateIdDrawsItsValues() {
        InmateIDActivity form = openForm(4, InmateIDActivity.class);
        type(form, R.id.edt_first_middle, "John Paul");
        type(form, R.id.edt_last_name, "Smith");
        type(form, R.id.edt_first_id_number, "A-1002");
        type(form, R.id.edt_name_of_authority, "County Jail");
        type(form, R.id.edt_name_of_person, "Officer Lee");
        type(form, R.id.edt_criminal_charge, "Theft");
        StartAndShareActivity preview = done(form);
        // The last name goes to the main line, and the first and middle names go to the first sub
        // line.
        assertEquals("Smith", text(preview, R.id.txt_name));
        assertEquals("John Paul", text(preview, R.id.txt_subname1));
        assertEquals("A-1002", text(preview, R.id.txt_subname2));
        assertEquals("County Jail", text(preview, R.id.txt_subname3));
        assertEquals("Officer Lee", text(preview, R.id.txt_subname4));
        assertEquals("Theft", text(preview, R.id.txt_subname5));
    }

    @Test
    public void employeeBadgeDrawsItsOwnValues() {
        EmployeeBadgeActivity form = openForm(8, EmployeeBadgeActivity.class);
        type(form, R.id.edt_com_name, "Acme Corp");
        type(form, R.id.edt_name_of_emplooyee, "Neha Shah");
        type(form, R.id.edt_date_of_birth, "12/12/1992");
        type(form, R.id.edt_com_address, "7 Park Lane, Mumbai");
        type(form, R.id.edt_role_of_employee, "Engineer");
        type(form, R.id.edt_joing_date, "01/06/2020");
        StartAndShareActivity preview = done(form);
        assertEquals("Acme Corp", text(preview, R.id.txt_name));
        assertEquals("Name:Neha Shah", text(preview, R.id.txt_subname1));
        assertEquals("DOB: 12/12/1992", text(preview, R.id.txt_subname2));
        // No gender is entered on this form, yet the preview shows Male.
        assertEquals("Gender: Male", text(preview, R.id.txt_subname3));
        assertEquals("Role: Engineer", text(preview, R.id.txt_subname4));
        assertEquals("Joining Date: 01/06/2020", text(preview, R.id.txt_subname5));
        assertEquals("7 Park Lane, Mumbai", text(preview, R.id.txt_subname6));
        // Exactly one StyleSpan overlaps the first five characters, the Name: label.
        assertEquals(1, ((Spanned) ((TextView) preview.findViewById(R.id.txt_subname1)).getText())
                .getSpans(0, 5, StyleSpan.class).length);
    }

    @Test
    public void emptyFieldIsToastedAndOpensNothing() {
        CreditCardActivity form = openForm(2, CreditCardActivity.class);
        type(form, R.id.full_name, "Ravi Kumar");
        form.findViewById(R.id.btn_done).performClick();
        // Only the full name is typed, so the bank name, the second field, is the one toasted.
        assertEquals("Enter bank name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void saveWritesTheDrawnCard() {
        StartAndShareActivity preview = creditCardPreview();
        preview.findViewById(R.id.txt_save).performClick();
        assertEquals("Image Saved SuccessFully", ShadowToast.getTextOfLatestToast());
        // Saving writes into a folder under external storage, and the test expects exactly one
        // file there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Fake Id Card").listFiles();
        assertEquals(1, saved.length);
        Bitmap card = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved image is the card view drawn at its own width.
        assertEquals(preview.findViewById(R.id.relative_Image).getWidth(), card.getWidth());
        assertTrue("the saved card shows more than its background", hasTwoColours(card));
    }

    /**
     * Returns true at the first pixel whose red level differs from that of pixel (0,0) by more
     * than 60. A card of one colour, or of colours with similar red, returns false. Example: red
     * 255 against red 0 differs by 255.
     */
    static boolean hasTwoColours(Bitmap bitmap) {
        int first = bitmap.getPixel(0, 0);
        // Scans column by column and stops early, so only a card with no such difference is read
        // in full.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Math.abs(Color.red(bitmap.getPixel(x, y)) - Color.red(first)) > 60) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void shareSendsTheWrittenCard() {
        StartAndShareActivity preview = creditCardPreview();
        preview.findViewById(R.id.txt_share).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        // Share wraps an ACTION_SEND in a chooser, and the send intent travels in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream Uri points to a file path, and that file must hold bytes.
        File written = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(written.length() > 0);
    }

    @Test
    public void rateOpensTheStoreAndFallsBackToTheWebPage() {
        StartAndShareActivity preview = creditCardPreview();
        preview.findViewById(R.id.txt_rate).performClick();
        // Without activity checks, the first click's store intent is simply recorded.
        assertEquals("market://details?id=com.calmeno", shadowOf(preview).getNextStartedActivity().getDataString());

        // From here on, starting an intent that nothing resolves throws ActivityNotFoundException,
        // so the store intent fails and the preview falls back to the web page.
        shadowOf(preview.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.calmeno"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the web intent lets that fallback start.
        shadowOf(preview.getPackageManager()).addResolveInfoForIntent(web, browser);
        preview.findViewById(R.id.txt_rate).performClick();
        // Only the Uri is compared, since the preview builds its own intent.
        assertEquals(web.getData(), shadowOf(preview).getNextStartedActivity().getData());
    }
}
