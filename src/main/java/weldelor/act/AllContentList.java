/*
 * Shows every course in one list: the course XML in local storage is parsed into Course objects,
 * and each one becomes a name/mp3/lrc map. A SimpleAdapter binds those maps to the rows, and
 * CourseListViewOnClickListener handles taps. A missing network only raises an alert, and loading
 * continues from storage.
 */
package weldelor.act;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import weldelor.fac.StorageEngine;
import weldelor.listener.CourseListViewOnClickListener;
import weldelor.utils.AlertDialogUtils;
import weldelor.utils.Course;
import weldelor.utils.CourseSerializeUtils;
import weldelor.utils.NetworkUtils;
import weldelor.utils.WindowStatusUtils;

public class AllContentList extends Activity {
	private ArrayList<HashMap<String,String>> allCourseInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowStatusUtils.setFullScreen(this);
		if (!NetworkUtils.checkNetWorkState(this)) {
			new AlertDialogUtils(this, this).alertNetworkException(R.string.networkExceptionMsg);
		}
		setContentView(R.layout.all_menu);
		
		File courseFile = new StorageEngine(this).getFileObjectFromStorage("weldelor/course/", "course.xml");
		try {
			// Any parse failure goes to the catch below, which only logs it. The list view then
			// never gets an adapter, so the screen stays empty instead of crashing.
			List<Course> courseList = CourseSerializeUtils.serializeCourseXML(courseFile);
			allCourseInfo = new ArrayList<HashMap<String, String>>();
			for (Course course : courseList) {
				HashMap<String, String> courseHashMap = new HashMap<String, String>();
				courseHashMap.put("name", course.getName());
				courseHashMap.put("mp3", course.getMp3());
				courseHashMap.put("lrc", course.getLrc());
				allCourseInfo.add(courseHashMap);
			}
			ListView courseListView = (ListView) findViewById(R.id.all_menu);
			// The key array and the view id array are matched by index: "name" fills R.id.name,
			// "mp3" fills R.id.mp3 and "lrc" fills R.id.lrc. Reordering one array without the
			// other swaps the columns.
			SimpleAdapter simpleAdapter = new SimpleAdapter(this, allCourseInfo, R.layout.course_view, new String[]{"name","mp3","lrc"}, new int[]{R.id.name,R.id.mp3,R.id.lrc});
			courseListView.setAdapter(simpleAdapter);
			courseListView.setOnItemClickListener(new CourseListViewOnClickListener());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("----->解析时候发生异常！！");
		}
	}
}
