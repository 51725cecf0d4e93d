/*
 * Tests the problem-report form under Robolectric against the class-rule backend. openReport taps
 * the drawer's report entry while signed out, signs in with LINE through AppHost, then opens the
 * entry again to reach the ImagePickerFragment inside ReportActivity. The first test checks the
 * title and detail filled from the map centre's address, changes the type in a dialog, and
 * supplies a camera photo by writing the file the capture intent points at. It then checks the
 * report the backend received. The second test shows an edited title surviving a map drag and an
 * empty title blocking the send.
 */
package th.go.pridarix.namtang.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static th.go.pridarix.namtang.AppHost.idle;
import static th.go.pridarix.namtang.AppHost.launchMain;
import static th.go.pridarix.namtang.AppHost.openFromDrawer;
import static th.go.pridarix.namtang.AppHost.signInWithLine;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.event.ImagePickerFragment;
import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.main.MainActivity;

/** Report a problem with a photo from the drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * A JUnit class rule; reports() lists what this backend received, read here by its last entry
     * and by its size.
     */
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    /** The drawer's report entry asks for a sign-in first (LINE); after it, the entry opens the report form. */
    private static ImagePickerFragment openReport() throws Exception {
        MainActivity main = launchMain();
        // Signed out, the report entry first asks for a sign-in, which signInWithLine then
        // completes on main.
        main.getBinding2().navigationView.getMenu().performIdentifierAction(R.id.reportItem, 0);
        idle();
        signInWithLine(main, "U4af49806", "Somchai");
        ReportActivity report = openFromDrawer(main, R.id.reportItem, ReportActivity.class);
        // The form is the fragment held in the fragment2 container.
        return (ImagePickerFragment) report.getSupportFragmentManager().findFragmentById(R.id.fragment2);
    }

    @Test
    public void aReportWithACameraPhotoReachesTheBackend() throws Exception {
        ImagePickerFragment form = openReport();
        // The spot is the map's centre; its address comes from the map vendor's service.
        String[] types = form.getResources().getStringArray(R.array.report_types);
        // The default title is report type 8 followed by the street from the address lookup.
        assertEquals(types[8] + " ถนนพระรามที่ 1", form.binding.txtTitle.getText().toString());
        // The shown detail ends with a space, while the sent detail checked below has none, so the
        // text is trimmed before sending.
        assertEquals("ถนนพระรามที่ 1 แขวงปทุมวัน เขตปทุมวัน กรุงเทพมหานคร ", form.binding.txtDetail.getText().toString());

        // The type: a tap on the form opens its list; the title follows the choice.
        long now = SystemClock.uptimeMillis();
        // A raw touch-down on the form's container, not a click, opens the type list.
        form.binding.container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
        AlertDialog typeDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(typeDialog.getListView()).performItemClick(1);
        // Item 1 is checked, then the positive button applies it, so the title becomes type 1
        // followed by the same street.
        typeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(types[1] + " ถนนพระรามที่ 1", form.binding.txtTitle.getText().toString());

        // The photo, from the camera: the camera app writes it where the form asks.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        // A camera activity with ACTION_IMAGE_CAPTURE and the default category makes the capture
        // intent resolvable, so the form can start it.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(form.requireContext().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(form.requireContext().getPackageManager()).addIntentFilterForActivity(camera, capture);
        form.binding.btnAddPhoto.performClick();
        // Add photo opens a dialog; confirming it leads to the capture intent.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult toCamera;
        // Started-for-result intents come out in the order they were started, so earlier ones are
        // passed over until the capture one.
        do { // past the screens started before (the login, the location question)
            toCamera = shadowOf(form.requireActivity()).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(toCamera.intent.getAction()));
        // (Robolectric opens no file descriptor of a provider here, so the camera writes the file behind the app's content URI.)
        Uri output = toCamera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file name is the output URI's last path segment; an 8×8 JPEG written there gives the
        // form a real image to read.
        File photo = new File(form.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // No result data is needed: with EXTRA_OUTPUT the image is in the file, not in the
        // returned intent.
        shadowOf(form.requireActivity()).receiveResult(toCamera.intent, Activity.RESULT_OK, null);
        idle();

        form.binding.btnSend.performClick();
        idle();
        assertEquals(form.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
        // The last entry is the report just sent.
        JsonObject report = backend.reports().get(backend.reports().size() - 1);
        // The sender is recorded as the provider and user id joined by a colon.
        assertEquals("line:U4af49806", report.get("user").getAsString());
        assertEquals(types[1] + " ถนนพระรามที่ 1", report.get("title").getAsString());
        assertEquals("ถนนพระรามที่ 1 แขวงปทุมวัน เขตปทุมวัน กรุงเทพมหานคร", report.get("detail").getAsString());
        assertEquals(types[1], report.get("tag").getAsString());
        // The report's position is the map centre at 13.7465, 100.5348, within 1e-4 degrees.
        assertEquals(13.7465, report.get("lat").getAsDouble(), 1e-4);
        assertEquals(100.5348, report.get("lon").getAsDouble(), 1e-4);
        assertEquals("image/*", report.get("imageType").getAsString());
        // The byte count equals the file's length, so the whole photo was uploaded.
        assertEquals(photo.length(), report.get("imageBytes").getAsLong());
        assertNotNull(form.binding.imgPhoto.getDrawable());
    }

    @Test
    public void anEditedTitleStaysWhenTheMapMovesAndAnEmptyOneIsRefused() throws Exception {
        ImagePickerFragment form = openReport();
        // Counted first so the refused send can be seen to add no report.
        int sent = backend.reports().size();
        // Focus plus an emptied title makes the title an edit the user made.
        form.binding.txtTitle.requestFocus();
        form.binding.txtTitle.setText("");

        // The user drags the map elsewhere: the edited form is not refilled from the new spot's address.
        ReportActivity screen = (ReportActivity) form.requireActivity();
        View map = screen.getBinding2().mapView;
        long now = SystemClock.uptimeMillis();
        // Down at (100, 100), 200 ms held, five moves of 30 px on each axis, then up at (250,
        // 250): a drag, not a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (int i = 1; i <= 5; i++) {
            map.dispatchTouchEvent(MotionEvent.obtain(now, now + 200 + 20 * i, MotionEvent.ACTION_MOVE, 100 + 30 * i, 100 + 30 * i, 0));
        }
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 250, 250, 0));
        // Thread.sleep passes real time, unlike the looper's idleFor above, before idle runs what
        // was posted back.
        Thread.sleep(1200);
        idle();
        assertEquals("", form.binding.txtTitle.getText().toString());

        form.binding.btnSend.performClick();
        idle();
        // The empty title is refused with a toast, and the backend's report count is unchanged.
        assertEquals(form.getString(R.string.report_title_required), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, backend.reports().size());
    }
}
