package weldelor.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import weldelor.TestPhone;
import weldelor.global.GlobalValues;

@RunWith(RobolectricTestRunner.class)
public class AllContentListTest {
	@Rule
	public TestPhone phone = new TestPhone();

	@Test
	public void listsEveryLessonAndAClickOpensIt() throws Exception {
		TestPhone.installCourse();
		AllContentList activity = Robolectric.buildActivity(AllContentList.class).setup().get();
		ListView list = activity.findViewById(R.id.all_menu);
		assertEquals(7, list.getAdapter().getCount());
		assertEquals("Lesson 7 The Night Train", CourseListTest.lessonName(list, 6));
		CourseListTest.click(list, 6);
		assertEquals(WaitLayout.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(6, GlobalValues.getCourseHashMapPosition());
	}
}
