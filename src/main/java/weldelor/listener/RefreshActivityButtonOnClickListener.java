/*
 * Click handler whose onClick body is empty, so clicking the attached button performs no action.
 */
package weldelor.listener;

import android.view.View;

/**
 * 
 * @ClassName: RefreshActivityButtonOnClickListener
 * @Description: 在课程内容列表界面点击刷新按钮事件的功能类
 */
public class RefreshActivityButtonOnClickListener implements View.OnClickListener {

	@Override
	public void onClick(View refreshActivityButton) {
	}
}
