/*
 * Holds the constants the app shares. These are remote base locations and matching local relative
 * directories for the course XML, the MP3 and LRC files and an update text file, plus the course
 * list size, the first UI wait and three broadcast action strings. MP3 and LRC use one remote
 * base, and file names are appended directly to it, as the stop listener does with a course's
 * "mp3" entry.
 */
package weldelor.global;

public interface GlobalInfo {
	// 在UI初始化线程第一次等待时间
	public static final int WAIT_UI_LOADING_TIME = 2;
	// 课程列表显示的DATA个数
	public static final int COURSE_LIST_COUNT = 5;
	// 远程的课程数据XML的链接
	public static final String REMOTE_COURSE_XML_PATH = "http://www.course-files.example/app/android/nce1/course.xml";
	// 本地存放课程数据XML的路径
	public static final String LOCAL_COURSE_XML_PATH = "weldelor/course/";
	// 本地存放课程的XML的名称
	public static final String LOCAL_COURSE_XML_NAME = "course.xml";
	// 远程的MP3文件链接
	public static final String REMOTE_MP3_PATH = "http://www.course-files.example/app/android/nce1/res/";
	// 远程的LRC文件链接
	public static final String REMOTE_LRC_PATH = "http://www.course-files.example/app/android/nce1/res/";
	// 本地存放MP3文件的路径
	public static final String LOCAL_MP3_PATH = "weldelor/mp3/";
	// 本地存放LRC文件的路径
	public static final String LOCAL_LRC_PATH = "weldelor/lrc/";
	// 更新课程文件的Action
	public static final String UPDATE_COURSE = "update.course.yes.action";
	// 远程课程文件更新的文件路径
	public static final String REMOTE_UPDATE_INFO = "http://www.course-files.example/app/android/nce1/update.txt";
	// 本地课程文件更新的文件目录
	public static final String LOCAL_UPDATE_INFO_DIR = "weldelor/course/";
	// 本地课程文件更新文件
	public static final String LOCAL_UPDATE_INFO = "update.txt";
	// 进度条是否有移动
	public static final String SEEKBAR_MOVING = "seekbar.moving.yes.action";
	// 歌词是否进行滚动
	public static final String LRC_MOVING = "lrc.moving.yes.action";
}
