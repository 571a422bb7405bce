/*
 * Main course menu. It wires the logout, learn and see-all buttons, then parses the local course
 * XML into name/mp3/lrc maps. Every course goes into allCourseInfo, which is stored in
 * GlobalValues for the other screens. Only the first GlobalInfo.COURSE_LIST_COUNT courses go into
 * preCourseInfo, which is what this screen's list shows. A missing network only raises an alert,
 * and parsing still runs from local storage.
 */
package weldelor.act;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import weldelor.fac.StorageEngine;
import weldelor.global.GlobalInfo;
import weldelor.global.GlobalValues;
import weldelor.listener.CourseListViewOnClickListener;
import weldelor.listener.GoToLearnButtonOnClickListener;
import weldelor.listener.LogoutActivityButtonOnClickListener;
import weldelor.listener.SeeAllMenuButtonOnClickListener;
import weldelor.utils.AlertDialogUtils;
import weldelor.utils.Course;
import weldelor.utils.CourseSerializeUtils;
import weldelor.utils.NetworkUtils;
import weldelor.utils.WindowStatusUtils;

public class CourseList extends Activity {
	
	private ArrayList<HashMap<String,String>> allCourseInfo = null;	//用来存储资源课程数据
	private ArrayList<HashMap<String, String>> preCourseInfo = null;	//用来存储开端的5个课程的信息
	private ImageButton logoutActivityButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!NetworkUtils.checkNetWorkState(this)) {
			new AlertDialogUtils(this, this).alertNetworkException(R.string.networkExceptionMsg);
		}
		WindowStatusUtils.setFullScreen(this);
		setContentView(R.layout.course_list);
		
		RatingBar rb = (RatingBar) findViewById(R.id.ratingbarId);
		// A fixed five-star, fully filled rating display, not tied to any course data.
		rb.setNumStars(5);
		rb.setRating(5.0f);
		
		logoutActivityButton = (ImageButton) findViewById(R.id.logoutActivityButton);
		logoutActivityButton.setOnClickListener(new LogoutActivityButtonOnClickListener(this));
		
		ImageView goToLearnButton = (ImageView) findViewById(R.id.goToLearn);
		goToLearnButton.setOnClickListener(new GoToLearnButtonOnClickListener());
		
		ImageView seeAllMenuButton = (ImageView) findViewById(R.id.allMenu);
		seeAllMenuButton.setOnClickListener(new SeeAllMenuButtonOnClickListener());
		
		//解析课程xml文件
		File courseFile = new StorageEngine(this).getFileObjectFromStorage("weldelor/course/", "course.xml");
		try {
			List<Course> courseList = CourseSerializeUtils.serializeCourseXML(courseFile);
			allCourseInfo = new ArrayList<HashMap<String, String>>();	//存储所有的课程列表
			preCourseInfo = new ArrayList<HashMap<String, String>>(); 	//存储课程前5节目录
			
			// flag counts the courses already visited. For example, with a limit of 5 and 12
			// courses, flags 0 to 4 add to the preview list, and all 12 courses still go into
			// allCourseInfo.
			int flag=0;
			for (Course course : courseList) {
				if(flag<GlobalInfo.COURSE_LIST_COUNT) {
					HashMap<String, String> preCourseHashMap = new HashMap<String, String>();
					preCourseHashMap.put("name", course.getName());
					preCourseHashMap.put("mp3", course.getMp3());
					preCourseHashMap.put("lrc", course.getLrc());
					preCourseInfo.add(preCourseHashMap);
				}
				// flag grows for every course, not only for previewed ones, so the preview stops
				// at the limit while the loop still copies every course into the full list.
				flag++;
				HashMap<String, String> courseHashMap = new HashMap<String, String>();
				courseHashMap.put("name", course.getName());
				courseHashMap.put("mp3", course.getMp3());
				courseHashMap.put("lrc", course.getLrc());
				allCourseInfo.add(courseHashMap);
			}
			
			System.out.println(allCourseInfo);
			//保存所有的课程
			GlobalValues.setCourseInfo(allCourseInfo);
			TextView courseTitle = (TextView) findViewById(R.id.courseTitle);
			courseTitle.setText(GlobalValues.getCourseNameFromAttribute());
			ListView courseListView = (ListView) findViewById(R.id.courseList);
			SimpleAdapter simpleAdapter = new SimpleAdapter(this, preCourseInfo, R.layout.course_view, new String[]{"name","mp3","lrc"}, new int[]{R.id.name,R.id.mp3,R.id.lrc});
			courseListView.setAdapter(simpleAdapter);
			courseListView.setOnItemClickListener(new CourseListViewOnClickListener());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("----->解析时候发生异常！！");
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// Back goes through the logout button's listener, so both exits behave the same.
		new LogoutActivityButtonOnClickListener(this).onClick(logoutActivityButton);
	}
}
