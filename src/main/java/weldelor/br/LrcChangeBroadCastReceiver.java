/*
 * Shows lyric lines as TextViews in a given LinearLayout and recolors them on each broadcast. The
 * three-argument constructor splits the lyric text through TextHandleUtils into parallel time and
 * content lists, and adds one black TextView per time whose id is that time parsed as an int.
 * onReceive parses the intent's "lrcTime" extra the same way and turns the view with the equal id
 * red and every other view black. The no-argument constructor leaves lrcContent null, so onReceive
 * needs an instance made with the three-argument constructor.
 */
package weldelor.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import weldelor.utils.TextHandleUtils;

/**处理歌词变换的广播接收者
 */
public class LrcChangeBroadCastReceiver extends BroadcastReceiver {

	private LinearLayout lrcContent;
	/**
	 * Static, so it is shared by all instances and each three-argument construction overwrites it.
	 */
	private static String allLrcContent;
	private ArrayList<String> timeArrayList;
	private ArrayList<String> contentArrayList;
	
	public LrcChangeBroadCastReceiver(){	//空构造函数
		
	}
	public LrcChangeBroadCastReceiver(String allLrcContent,LinearLayout lrcContent,Context context){
		LrcChangeBroadCastReceiver.allLrcContent = allLrcContent;
		this.lrcContent = lrcContent;
		ArrayList<ArrayList<String>> getTimceAndContentArrayList = TextHandleUtils.getArrayListFromFileContent(allLrcContent);
		this.timeArrayList = getTimceAndContentArrayList.get(0);
		this.contentArrayList = getTimceAndContentArrayList.get(1);
		
		for (int i = 0; i < timeArrayList.size(); i++) {
			String time = timeArrayList.get(i);
			TextView textview = new TextView(context);
	    	// Each time string must parse as an int, or a NumberFormatException is thrown; for
	    	// example "1234" becomes id 1234, and equal times give views with the same id.
	    	textview.setId(Integer.parseInt(time));
	    	textview.setTextSize(14f);
	    	textview.setTextColor(Color.BLACK);
	    	textview.setPadding(10, 2, 0, 2);
	    	textview.setText(contentArrayList.get(i));
	    	lrcContent.addView(textview);
		}
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		
		String lrcTime = intent.getStringExtra("lrcTime");
		
		for (int i = 0; i < lrcContent.getChildCount(); i++) {
			TextView childView = (TextView) lrcContent.getChildAt(i);
			SpannableStringBuilder showText = new SpannableStringBuilder(childView.getText());
			// The extra is parsed for every child, so a missing or non-numeric "lrcTime" throws on
			// the first child.
			if(childView.getId()==Integer.parseInt(lrcTime)){
				// The span covers the whole text of the line, from 0 to its length.
				showText.setSpan(new ForegroundColorSpan(Color.RED),0,childView.getText().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}else{
				showText.setSpan(new ForegroundColorSpan(Color.BLACK),0,childView.getText().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			childView.setText(showText);
		}				
	}
}
