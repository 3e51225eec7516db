/*
 * Second intro page that lists three usage tips as HTML paragraphs; its button simply closes it.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class GreetingLastPageActivity extends Activity {
	ImageButton backToTrackPageButton;
	String string1 = "- Don't exit the screen";
	String string2 = "- Don't lock your phone";
	String string3 = "- Don't knock it off the bed!";

	
	TextView body1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.greetingpagelast);
		body1 = (TextView) findViewById(R.id.greeting2_body);
		body1.setText(Html.fromHtml(
				"<p>" + string1 + "</p>" + "<p>" + string2 + "</p>" + "<p>" + string3 + "</p>"));
		backToTrackPageButton = (ImageButton) findViewById(R.id.greeting2_nextpageButton);
		backToTrackPageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When this page was opened from GreetingActivity, which finishes itself first,
				// closing it returns to whatever activity lies below in the back stack.
				finish();
			}
		});
	}


}
