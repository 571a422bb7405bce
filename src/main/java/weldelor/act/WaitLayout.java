/*
 * Checks the selected course before ContentShow opens. It fetches the course from GlobalValues and
 * confirms that its lrc file name resolves inside the lyric folder. If the file is already stored,
 * ContentShow starts at once. Otherwise a worker thread downloads it, and a Handler starts
 * ContentShow when the success message arrives. A rejected name shows the download error alert and
 * stops.
 */
package weldelor.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import weldelor.fac.StorageEngine;
import weldelor.global.GlobalValues;
import weldelor.utils.AlertDialogUtils;
import weldelor.utils.DownloadUtils;
import weldelor.utils.NetworkUtils;
import weldelor.utils.WindowStatusUtils;

public class WaitLayout extends Activity {
	private HashMap<String,String> currentCourse;	//当前章节
	private Handler handler;						//异步消息
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowStatusUtils.setFullScreen(this);
		if(!NetworkUtils.checkNetWorkState(this)) {
			new AlertDialogUtils(this, this).alertNetworkException(R.string.networkExceptionMsg);
		}
		setContentView(R.layout.wait_layout);
		
		currentCourse = GlobalValues.getCourseInfo().get(GlobalValues.getCourseHashMapPosition());
		
		final Intent intent = new Intent();
		intent.putExtra("courseHashMapPosition", GlobalValues.getCourseHashMapPosition());
		intent.setClass(this, ContentShow.class);
		
		StorageEngine storageEngine = new StorageEngine(this);
		
		if (!isInsideLrcFolder(storageEngine, currentCourse.get("lrc"))) {
			new AlertDialogUtils(this, this).alertNetworkException(R.string.downloadErrorMsg);
			// Returning here skips both the existence check and the download, so a name such as
			// "../x" is never used for a file write.
			return;
		}
		
		if (storageEngine.fileExists("weldelor/lrc/", currentCourse.get("lrc"))) {
			startActivity(intent);
			finish();
		} else {
			// The handler is assigned before downloadLrcFile starts the thread, so the success
			// message always has a handler to reach.
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if (msg.arg1==223344) {
						startActivity(intent);
						finish();
					}
				}
			};
			downloadLrcFile();
		}
	}
	
	private boolean isInsideLrcFolder(StorageEngine storageEngine, String fileName) {
		if (fileName == null || fileName.length() == 0) {
			return false;
		}
		try {
			// Both paths pass through getCanonicalFile, which resolves ".." parts and symbolic
			// links. A name like "a/../../b" is therefore compared by where it actually points.
			File base = new File(storageEngine.getFileAllPathFromStorage("weldelor/lrc/", "")).getCanonicalFile();
			File file = new File(storageEngine.getFileAllPathFromStorage("weldelor/lrc/", fileName)).getCanonicalFile();
			// The trailing separator keeps a sibling folder from matching. For example,
			// ".../weldelor/lrcx/a" does not start with ".../weldelor/lrc/".
			return file.getPath().startsWith(base.getPath() + File.separator);
		} catch (IOException e) {
			// If either path cannot be resolved, the name counts as outside the folder and is
			// rejected.
			return false;
		}
	}
	
	private void downloadLrcFile() {
		new Thread() {
			@Override
			public void run() {
				int state = DownloadUtils.downloadFile("http://www.lessons.example/app/android/nce1/res/"+currentCourse.get("lrc"), "weldelor/lrc/", currentCourse.get("lrc"), WaitLayout.this);
				// Same codes as the course download: 1 means success, 0 a download error, and 3 a
				// storage-write error. Any other value leaves this screen waiting.
				if (state == 1) {
					Message okMessage = new Message();
					okMessage.arg1=223344;
					handler.sendMessage(okMessage);
				} else if(state == 0) {
					new AlertDialogUtils(WaitLayout.this, WaitLayout.this).alertNetworkException(R.string.downloadErrorMsg);
				} else if(state == 3) {
					new AlertDialogUtils(WaitLayout.this, WaitLayout.this).alertNetworkException(R.string.writeToStorageErrorMsg);
				}
			}
		}.start();
	}
	
}
