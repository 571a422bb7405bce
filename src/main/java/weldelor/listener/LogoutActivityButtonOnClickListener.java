/*
 * Asks before closing the course directory screen. A click builds a dialog whose positive button
 * finishes the activity passed to the constructor and whose negative button only dismisses the
 * dialog.
 */
package weldelor.listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import weldelor.act.R;

/**
 * 
 * @ClassName: LogoutActivityButtonOnClickListener
 * @Description: 在课程目录界面点击退出按钮事件的功能类
 */
public class LogoutActivityButtonOnClickListener implements View.OnClickListener {
	private Activity act;

	public LogoutActivityButtonOnClickListener(){
		super();
	}
	public LogoutActivityButtonOnClickListener(Activity act) {
		super();
		this.act = act;
	}

	@Override
	public void onClick(View logoutActivityButton) {
		// Because setCancelable(false) is set, the back key cannot dismiss the dialog and the user
		// must choose one of the two buttons.
		new AlertDialog.Builder(logoutActivityButton.getContext())
				.setMessage(R.string.logoutAppAlert)
				.setCancelable(false)
				.setPositiveButton(R.string.logoutConfirm,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								act.finish();
							}
						})
				.setNegativeButton(R.string.logoutUnConfirm,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).create().show();
	}
}
