/*
 * Checks the course list screen built from the installed course.xml: its title, its rating, its
 * lesson rows, the quit confirmation, the ways to open a lesson or the full list, and the network
 * error. Setup installs the course and sets the selected position to -1, so a test can see whether
 * a screen changed it. The static helpers are also used by AllContentListTest.
 */
package weldelor.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import weldelor.TestPhone;
import weldelor.global.GlobalValues;

@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
	@Rule
	public TestPhone phone = new TestPhone();

	@Before
	public void installCourse() throws Exception {
		TestPhone.installCourse();
		// -1 is no valid row, so an expected position of -1 proves that the screen left the
		// selection alone.
		GlobalValues.setCourseHashMapPosition(-1);
	}

	static String lessonName(ListView list, int position) {
		// Each adapter item is a map of one lesson's fields, and its name key holds the title.
		return ((Map<?, ?>) list.getAdapter().getItem(position)).get("name").toString();
	}

	static void click(ListView list, int position) {
		// Builds the real row view for that position and passes the position as the id too, so the
		// list's item click listener receives a full row click.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static void assertOpened(Activity activity, Class<?> screen, int position) {
		TestPhone.assertStarted(activity, screen);
		// The position is read back from GlobalValues, which the click listener sets before
		// starting the next screen.
		assertEquals(position, GlobalValues.getCourseHashMapPosition());
	}

	@Test
	public void showsTheCourseTitleFiveStarsAndTheFirstFiveLessons() {
		CourseList activity = Robolectric.buildActivity(CourseList.class).setup().get();
		assertEquals("Everyday English, Book One", ((TextView) activity.findViewById(R.id.courseTitle)).getText().toString());
		RatingBar stars = activity.findViewById(R.id.ratingbarId);
		assertEquals(5, stars.getNumStars());
		assertEquals(5.0f, stars.getRating(), 0);
		ListView list = activity.findViewById(R.id.courseList);
		// The list shows only five rows while GlobalValues holds all seven parsed lessons, and
		// with the network up no dialog appears.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Lesson 1 At the Bus Stop", lessonName(list, 0));
		assertEquals("Lesson 5 A Letter Home", lessonName(list, 4));
		assertEquals(7, GlobalValues.getCourseInfo().size());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void logoutButtonAndBackAskBeforeQuitting() {
		CourseList activity = Robolectric.buildActivity(CourseList.class).setup().get();
		activity.findViewById(R.id.logoutActivityButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.logoutAppAlert), shadowOf(dialog).getMessage().toString());
		// Cancel must close the dialog and keep the screen, while confirming after the back key
		// must finish it. The looper runs after each click so that posted work takes effect.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void goToLearnOpensTheFirstLesson() {
		CourseList activity = Robolectric.buildActivity(CourseList.class).setup().get();
		activity.findViewById(R.id.goToLearn).performClick();
		assertOpened(activity, WaitLayout.class, 0);
	}

	@Test
	public void aClickedLessonOpensThatLesson() {
		CourseList activity = Robolectric.buildActivity(CourseList.class).setup().get();
		click(activity.findViewById(R.id.courseList), 3);
		assertOpened(activity, WaitLayout.class, 3);
	}

	@Test
	public void allMenuOpensAllLessons() {
		CourseList activity = Robolectric.buildActivity(CourseList.class).setup().get();
		activity.findViewById(R.id.allMenu).performClick();
		// Opening the full list selects no lesson, so the position stays at -1 from setup.
		assertOpened(activity, AllContentList.class, -1);
	}

	@Test
	public void withoutNetworkTheNetworkErrorShows() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network, the network error dialog must appear as soon as the screen has
		// started.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(CourseList.class).setup();
		assertEquals(app.getString(R.string.networkExceptionMsg),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
