/*
 * When clicked, finishes the activity given to the constructor and then calls
 * ReturnDefaultUtils.returnDefault. Build it with the Activity constructor, because onClick calls
 * finish on that field.
 */
package weldelor.listener;

import android.app.Activity;
import android.view.View;

import weldelor.utils.ReturnDefaultUtils;

/**
 * 
 * @ClassName: ContetnViewLogoutOnClickListener
 * @Description: 在课程内容列表界面点击退出按钮事件的功能类
 */
public class ContetnViewLogoutOnClickListener implements View.OnClickListener {
	private Activity act;

	public ContetnViewLogoutOnClickListener() {
		super();
	}

	public ContetnViewLogoutOnClickListener(Activity act) {
		super();
		this.act = act;
	}

	@Override
	public void onClick(View contentViewLogoutButton) {
		act.finish();
		ReturnDefaultUtils.returnDefault();
	}
}
