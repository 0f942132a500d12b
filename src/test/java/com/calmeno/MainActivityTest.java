/*
 * Checks the first screen. Its list holds nine cards in a fixed order, each row starts its own
 * form and records its index, and a refused storage permission is reported in a toast.
 */
package com.calmeno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheCardsAndEachRowOpensItsForm() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView listView = activity.findViewById(R.id.list_view_item);
        // Index i is the row that must open forms[i]. The other tests rely on the same row numbers
        // through openForm.
        Class<?>[] forms = {AadharCardActivty.class, AadharCardBackSiteActivity.class, CreditCardActivity.class,
                FBIActivity.class, InmateIDActivity.class, PanCardActivity.class, PoliceDepActivity.class,
                SchoolIDActivity.class, EmployeeBadgeActivity.class};
        assertEquals(forms.length, listView.getCount());
        // Row 6 is built through the adapter's getView with no recycled view, so this also checks
        // a freshly inflated row's label.
        assertEquals("Police ID", ((TextView) listView.getAdapter().getView(6, null, listView)
                .findViewById(R.id.txt_card_name)).getText().toString());
        for (int i = 0; i < forms.length; i++) {
            shadowOf(listView).performItemClick(i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(forms[i].getName(), started.getComponent().getClassName());
            // The tapped row's index is left as the first entry of MainActivity.postion_list,
            // replaced on every click.
            assertEquals(i, (int) MainActivity.postion_list.get(0));
        }
    }

    @Test
    public void refusedStoragePermissionIsToasted() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The permission request is already made while the screen is set up.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Calls the callback directly with request code 1 and a denial, as the system would after
        // the user refuses.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Cannot write images to external storage", ShadowToast.getTextOfLatestToast());
    }
}
