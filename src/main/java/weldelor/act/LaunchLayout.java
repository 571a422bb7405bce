/*
 * Splash screen that decides how to reach CourseList. If the course XML is already stored, one
 * background thread waits a fixed time while another compares the local update text with the
 * remote one. Otherwise, when a network is present, the XML is downloaded first. Both paths end at
 * one Handler, which starts CourseList and finishes this activity only when a message carries the
 * code it was created with. With no local file and no network, only an alert is shown.
 */
package weldelor.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import weldelor.fac.StorageEngine;
import weldelor.global.GlobalInfo;
import weldelor.utils.AlertDialogUtils;
import weldelor.utils.DownloadUtils;
import weldelor.utils.NetworkUtils;
import weldelor.utils.TextHandleUtils;
import weldelor.utils.WindowStatusUtils;

/**
 * 启动界面
 * 
 */
public class LaunchLayout extends Activity {
	
	private Handler handler = null;		//异步处理
	private StorageEngine storageEngine = null;
	private Intent intent = new Intent();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowStatusUtils.setFullScreen(this);		//设置全屏 
		setContentView(R.layout.launch_layout);		//显示开机画面
		
		storageEngine = new StorageEngine(this);
		String courseXMLFile = storageEngine.getFileAllPathFromStorage("weldelor/course/", "course.xml");
		
		
		//判断course.xml在SD卡内是否已经存在
		if (storageEngine.fileExists("weldelor/course/", "course.xml")) {
			// SD 卡内已经存在，课程文件并启动「正在启动」画面
			waitingForSpecifiedTime(GlobalInfo.WAIT_UI_LOADING_TIME * 1000);
			//检查文件是否需要更新
			checkCourseXMLUpdate();		// update.txt
			// The handler is created with 223344, the code the delay thread sends. The splash
			// therefore closes after the wait, whatever the update check finds.
			handlerToStartActivity(new Message(),223344,courseXMLFile);
		} else {
			// 判断网络状态
			if (NetworkUtils.checkNetWorkState(this)) {
				// 网络状态ok，创建一个 handler 用来启动 course list 程序。
				// 并启动课程文件下载程序
				handlerToStartActivity(new Message(),112233,courseXMLFile);
				// The handler was just created with 112233, the code the download thread sends
				// only on success.
				downloadCourseXML();		// <= 112233
			} else {
				// 网络连接异常
				new AlertDialogUtils(this,this).alertNetworkException(R.string.networkExceptionMsg);
			}
		}
	}
	
	
	/**
	 * 下载 course.xml 文件到 SD 卡
	 */
	private void downloadCourseXML() {
		new Thread(){
			@Override
			public void run() {
				int state = DownloadUtils.downloadFile("http://www.lessons.example/app/android/nce1/course.xml", "weldelor/course/", "course.xml", LaunchLayout.this);
				// State 1 means success and moves on to CourseList. States 0 and 3 show the
				// download and storage-write alerts. Any other value does nothing, and the splash
				// stays on screen.
				if (state==1) {
					Message okMessage = new Message();
					okMessage.arg1=112233;
					handler.sendMessage(okMessage);
				} else if(state == 0) {
					new AlertDialogUtils(LaunchLayout.this,LaunchLayout.this).alertNetworkException(R.string.downloadErrorMsg);
				} else if (state == 3) {
					new AlertDialogUtils(LaunchLayout.this,LaunchLayout.this).alertNetworkException(R.string.writeToStorageErrorMsg);
				}
			}
		}.start();
	}

	/**
	 * 通过这个延时函数启动 course list 程序
	 * @param timelong
	 */
	private void waitingForSpecifiedTime(final int timelong) {
		new Thread() {
			@Override
			public void run() {
				try {
					// timelong is in milliseconds. onCreate passes WAIT_UI_LOADING_TIME times
					// 1000, so a setting of 3 gives a 3000 ms wait.
					sleep(timelong);
					Message msg = new Message();
					msg.arg1=223344;
					handler.sendMessage(msg);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	/**
	 * 启动 course list 程序
	 * @param msg
	 * @param msgData
	 * @param extraData
	 */
	private void handlerToStartActivity(Message msg, final int msgData, final String extraData){
		// Each call replaces the handler field, and messages whose arg1 differs from msgData are
		// ignored. The Handler is tied to the thread that creates it, here the main thread, so
		// startActivity runs on the UI thread even though the messages come from worker threads.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if (msg.arg1==msgData) {
					intent.setClass(LaunchLayout.this, CourseList.class);
					startActivity(intent);
					finish();
				}
			}
		};
	}
	
	/**
	 * 检查并更新 course.xml 文件
	 */
	private void checkCourseXMLUpdate() {
		new Thread(){
			@Override
			public void run() {
				// 判断更新文件是否已经下载
				if (storageEngine.fileExists("weldelor/course/", "update.txt")) {
					String localInfo = storageEngine.getFileContent("weldelor/course/", "update.txt");
					String remoteInfo = DownloadUtils.download("http://www.lessons.example/app/android/nce1/update.txt");
					System.out.println("localInfo  ###### "+(TextHandleUtils.filterWrongCharactors(localInfo))+"######");
					System.out.println("remoteInfo ###### "+remoteInfo+"######"); 
					// Only the local text passes through filterWrongCharactors before the equals
					// check. Any difference sends the "update.course.yes.action" broadcast; this
					// method itself does not replace course.xml.
					if(!TextHandleUtils.filterWrongCharactors(localInfo).equals(remoteInfo)) {
						Intent intent = new Intent();
						intent.setAction("update.course.yes.action");
						sendBroadcast(intent);
					}
				} else {
					// On the first run the method only fetches and stores update.txt, which
					// becomes the baseline for the next launch's comparison. No broadcast is sent.
					DownloadUtils.downloadFile("http://www.lessons.example/app/android/nce1/update.txt", "weldelor/course/", "update.txt", LaunchLayout.this);
				}
			}
		}.start();
	}
}
