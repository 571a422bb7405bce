/*
 * Checks the launcher screen on a first start and on later starts. With no course.xml stored, it
 * downloads the course and opens the course list, or shows a network error or a download error.
 * With a course stored, it shows the splash, fetches update.txt, and broadcasts an update only
 * when the remote update info differs from the stored one. Downloads run on other threads, so the
 * tests wait through TestPhone. The temporary emptyServer folder lets a test restart the lesson
 * server on a root without the course.
 */
package weldelor.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weldelor.TestPhone;
import weldelor.br.CheckCourseUpdateBR;
import weldelor.global.GlobalInfo;

@RunWith(RobolectricTestRunner.class)
public class LaunchLayoutTest {
	@Rule
	public TestPhone phone = new TestPhone();
	@Rule
	public TemporaryFolder emptyServer = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();

	private LaunchLayout launch() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage("weldelor.act");
		// Confirms that the manifest's launcher intent targets LaunchLayout, so these tests cover
		// the real entry point.
		assertEquals(LaunchLayout.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(LaunchLayout.class, intent).setup().get();
	}

	private boolean updateBroadcastSent() {
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (GlobalInfo.UPDATE_COURSE.equals(intent.getAction())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void firstLaunchDownloadsTheCourseAndOpensTheCourseList() throws Exception {
		LaunchLayout activity = launch();
		TestPhone.assertFinishesAndStarts(activity, CourseList.class);
		// The stored course.xml must equal the server's copy byte for byte.
		assertEquals(TestPhone.stubFile("course.xml"), TestPhone.readSdCard("weldelor/course/course.xml"));
	}

	@Test
	public void firstLaunchWithoutNetworkShowsTheNetworkErrorWhoseButtonFinishes() throws Exception {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		LaunchLayout activity = launch();
		AlertDialog dialog = TestPhone.awaitDialog();
		assertEquals(app.getString(R.string.networkExceptionMsg), shadowOf(dialog).getMessage().toString());
		assertFalse(activity.isFinishing());
		// Showing the dialog must not finish the screen; only its positive button does, and no
		// course file is written.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestPhone.waitFor(activity::isFinishing);
		assertFalse(TestPhone.sdCardFile("weldelor/course/course.xml").exists());
	}

	@Test
	public void firstLaunchShowsTheDownloadErrorWhenTheServerLacksTheCourse() throws Exception {
		// Restarting the server on an empty folder makes the course request fail while the network
		// stays up.
		phone.serve(emptyServer.getRoot());
		LaunchLayout activity = launch();
		assertEquals(app.getString(R.string.downloadErrorMsg), shadowOf(TestPhone.awaitDialog()).getMessage().toString());
		assertFalse(activity.isFinishing());
		assertFalse(TestPhone.sdCardFile("weldelor/course/course.xml").exists());
	}

	@Test
	public void laterLaunchShowsTheSplashThenTheCourseListAndFetchesUpdateInfo() throws Exception {
		TestPhone.installCourse();
		LaunchLayout activity = launch();
		assertFalse("the splash stays 2 s", activity.isFinishing());
		// With no update.txt stored beforehand, the fetched one is stored, and no update broadcast
		// may follow.
		TestPhone.waitFor(() -> TestPhone.sdCardFile("weldelor/course/update.txt").length() > 0);
		TestPhone.assertFinishesAndStarts(activity, CourseList.class);
		assertFalse(updateBroadcastSent());
	}

	@Test
	public void laterLaunchBroadcastsACourseUpdateWhenTheRemoteUpdateInfoDiffers() throws Exception {
		TestPhone.installCourse();
		// A stored update.txt that differs from the server's makes the screen broadcast
		// UPDATE_COURSE. The manifest must route that action to CheckCourseUpdateBR.
		TestPhone.writeToSdCard("weldelor/course/update.txt", "2026-01-01\n");
		launch();
		TestPhone.waitFor(this::updateBroadcastSent);
		Intent update = new Intent(GlobalInfo.UPDATE_COURSE);
		assertTrue(shadowOf(app).getReceiversForIntent(update).get(0) instanceof CheckCourseUpdateBR);
	}
}
