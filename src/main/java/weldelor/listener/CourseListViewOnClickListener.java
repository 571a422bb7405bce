package weldelor.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import weldelor.act.WaitLayout;
import weldelor.global.GlobalValues;

/**
 * 
 * @ClassName: CourseListViewOnClickListener
 * @Description: 点击课程列表中的课程进入学习界面事件的功能类
 */
public class CourseListViewOnClickListener implements AdapterView.OnItemClickListener {
	@Override
	public void onItemClick(AdapterView<?> courseListView, View courseView, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(courseListView.getContext(), WaitLayout.class);
		// Selects the clicked course entry, before WaitLayout starts and reads it.
		GlobalValues.setCourseHashMapPosition(position);
		courseListView.getContext().startActivity(intent);
	}
}
