/*
 * Checks the screen that prepares the selected lesson. It downloads the lesson's lyric into
 * weldelor/lrc/ and then opens the player, or opens the player at once when the lyric is already
 * stored. When the lyric name is empty, points outside the lyric folder, or names a file the
 * server lacks, it shows the download error and opens nothing.
 */
package weldelor.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import weldelor.TestPhone;

@RunWith(RobolectricTestRunner.class)
public class WaitLayoutTest {
	@Rule
	public TestPhone phone = new TestPhone();

	private static void assertDownloadError(WaitLayout activity) throws Exception {
		assertEquals(activity.getString(R.string.downloadErrorMsg), shadowOf(TestPhone.awaitDialog()).getMessage().toString());
		// Once the error dialog is up, no next screen may have been started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void downloadsTheLyricThenOpensTheLesson() throws Exception {
		TestPhone.selectLesson("Lesson 2 A Cup of Tea", "lesson2.mp3", "lesson2.lrc");
		TestPhone.assertFinishesAndStarts(Robolectric.buildActivity(WaitLayout.class).setup().get(), ContentShow.class);
		assertEquals(TestPhone.stubFile("res/lesson2.lrc"), TestPhone.readSdCard("weldelor/lrc/lesson2.lrc"));
	}

	@Test
	public void aCachedLyricOpensTheLessonAtOnce() throws Exception {
		TestPhone.writeToSdCard("weldelor/lrc/lesson2.lrc", "[00:01.00]cached\n");
		TestPhone.selectLesson("Lesson 2 A Cup of Tea", "lesson2.mp3", "lesson2.lrc");
		WaitLayout activity = Robolectric.buildActivity(WaitLayout.class).setup().get();
		// A stored lyric finishes the screen during setup without a download, and the stored text
		// stays unchanged.
		assertTrue(activity.isFinishing());
		TestPhone.assertStarted(activity, ContentShow.class);
		assertEquals("[00:01.00]cached\n", TestPhone.readSdCard("weldelor/lrc/lesson2.lrc"));
	}

	@Test
	public void anEmptyLyricNameOrOneOutsideTheLyricFolderIsADownloadError() throws Exception {
		TestPhone.installCourse();
		// Both names are refused. The course is installed so that the relative path names a real
		// file, and the dialog record is reset on each pass so the second check cannot see the
		// first dialog.
		for (String lrc : new String[] {"", "../course/course.xml"}) {
			ShadowAlertDialog.reset();
			TestPhone.selectLesson("Lesson 1 At the Bus Stop", "lesson1.mp3", lrc);
			WaitLayout activity = Robolectric.buildActivity(WaitLayout.class).setup().get();
			assertDownloadError(activity);
			assertFalse(activity.isFinishing());
		}
	}

	@Test
	public void aLyricTheServerLacksIsADownloadError() throws Exception {
		TestPhone.selectLesson("Lesson 8", "lesson8.mp3", "lesson8.lrc");
		assertDownloadError(Robolectric.buildActivity(WaitLayout.class).setup().get());
		// A failed download leaves no partial lyric file behind.
		assertFalse(TestPhone.sdCardFile("weldelor/lrc/lesson8.lrc").exists());
	}
}
