/*
 * Drives the app from its launcher screen into the screen it opens next, under Robolectric. For
 * each screen it prints the class name and every non-empty text in the view tree. It gives a look
 * at what a user would see and makes no assertions.
 */
package weldelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric's phone from the launcher intent that the manifest names, against
 * the stub lesson server, and prints the text of each screen it opens (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Rule
	public TestPhone phone = new TestPhone();

	@Test
	public void start() throws Exception {
		// The launcher intent comes from the manifest of package weldelor.act, so the run starts
		// at whatever activity is declared as the entry point.
		Activity launcher = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("weldelor.act"));
		// The launcher finishes itself only after work done off the main thread. The main looper
		// is therefore pumped until then, and TestPhone.waitFor fails after 500 tries of 20 ms.
		TestPhone.waitFor(launcher::isFinishing);
		open(shadowOf(launcher).getNextStartedActivity());
	}

	/**
	 * Builds and fully starts the activity class the intent names, with the intent attached, then
	 * prints that screen.
	 */
	private static Activity open(Intent intent) throws ClassNotFoundException {
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		System.out.println("== " + activity.getClass().getName() + "\n" + screenText(activity.getWindow().getDecorView()));
		return activity;
	}

	/**
	 * Walks the view tree depth first, adding one line per TextView that has text, so the output
	 * follows layout order.
	 */
	private static String screenText(View view) {
		StringBuilder text = new StringBuilder();
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			text.append(((TextView) view).getText()).append('\n');
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(screenText(((ViewGroup) view).getChildAt(i)));
		}
		return text.toString();
	}
}
