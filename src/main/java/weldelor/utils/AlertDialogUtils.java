package weldelor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import weldelor.act.R;

public class AlertDialogUtils {

	private Context context;
	private Activity act;
	
	
	public AlertDialogUtils() {
		super();
	}
	
	public AlertDialogUtils(Context context, Activity act) {
		super();
		this.context = context;
		this.act = act;
	}

	// general alert network exception(alert user and back to parent activity)
	public void  alertNetworkException(int msg) {
		// Context builds the dialog and act is finished by its button, so both must be set; the
		// no-argument constructor leaves them null. A dialog can only be made on the UI thread, and
		// the download threads call this too, so it is shown from there.
		act.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);	
				// Not cancelable, so the back key cannot close it; the button is the only way out.
				alertDialog.setMessage(msg)
				 			    .setCancelable(false).setPositiveButton(R.string.confirmButton, new DialogInterface.OnClickListener() {
					
				    public void onClick(DialogInterface dialog, int which) {
				    	
				    	act.finish();
						
					}
				}).create().show();
			}
		});
	}
	
	
}
