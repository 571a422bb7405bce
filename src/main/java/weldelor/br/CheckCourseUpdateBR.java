/*
 * A broadcast receiver whose onReceive body is empty, so each broadcast it gets is ignored.
 */
package weldelor.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**检查课程是否更新广播接受者
 */
public class CheckCourseUpdateBR extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		
	}

}
