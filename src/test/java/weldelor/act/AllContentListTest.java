/*
 * Checks that the full lesson list shows every lesson of the installed course. A click on one must
 * open the wait screen with that lesson selected. The list and click helpers come from
 * CourseListTest.
 */
package weldelor.act;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import weldelor.TestPhone;

@RunWith(RobolectricTestRunner.class)
public class AllContentListTest {
	@Rule
	public TestPhone phone = new TestPhone();

	@Test
	public void listsEveryLessonAndAClickOpensIt() throws Exception {
		TestPhone.installCourse();
		AllContentList activity = Robolectric.buildActivity(AllContentList.class).setup().get();
		ListView list = activity.findViewById(R.id.all_menu);
		// The list shows all seven lessons of course.xml, where CourseList shows only five.
		assertEquals(7, list.getAdapter().getCount());
		assertEquals("Lesson 7 The Night Train", CourseListTest.lessonName(list, 6));
		CourseListTest.click(list, 6);
		CourseListTest.assertOpened(activity, WaitLayout.class, 6);
	}
}
