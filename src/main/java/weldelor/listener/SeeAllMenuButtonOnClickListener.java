/*
 * Opens AllContentList when clicked, building the intent from the clicked view's own context, so
 * no activity reference is stored.
 */
package weldelor.listener;

import android.content.Intent;
import android.view.View;

import weldelor.act.AllContentList;

/**
 * 
 * @ClassName: SeeAllMenuButtonOnClickListener
 * @Description: 从课程目录界面点击进入课程内容列表事件的功能类
 */
public class SeeAllMenuButtonOnClickListener implements View.OnClickListener {

	@Override
	public void onClick(View seeAllMenuButton) {
		Intent intent = new Intent(seeAllMenuButton.getContext(),
				AllContentList.class);
		seeAllMenuButton.getContext().startActivity(intent);
	}
}
