/*
 * Reports whether the device has a network that is connected right now. It asks the connectivity
 * service for the active network, and requires that one exists and is connected.
 */
package weldelor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	/* Check the device has a connected network */
	public static boolean checkNetWorkState(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}
}
