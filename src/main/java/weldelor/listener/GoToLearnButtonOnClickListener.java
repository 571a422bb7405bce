/*
 * When clicked, selects the first course by setting the shared position to 0 and opens WaitLayout
 * from the button's context. The position is set before startActivity, so it is already in place
 * when that activity starts.
 */
package weldelor.listener;

import android.content.Intent;
import android.view.View;

import weldelor.act.WaitLayout;
import weldelor.global.GlobalValues;

/**
 * 
 * @ClassName: GoToLearnButtonOnClickListener
 * @Description: 点击进入学习界面事件的功能类
 */
public class GoToLearnButtonOnClickListener implements View.OnClickListener {
	@Override
	public void onClick(View goToLearnButton) {
		Intent intent = new Intent();
		intent.setClass(goToLearnButton.getContext(), WaitLayout.class);
		GlobalValues.setCourseHashMapPosition(0);
		goToLearnButton.getContext().startActivity(intent);
	}
}
