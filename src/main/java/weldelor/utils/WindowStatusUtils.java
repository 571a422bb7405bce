package weldelor.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class WindowStatusUtils {

	
	// Set Full Screen
	public static void setFullScreen(Activity act) {
		
		//Hide the title - NoTitleBar
		act.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Hide notification band(bar)
		act.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
}
