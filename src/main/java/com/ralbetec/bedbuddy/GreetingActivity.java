/*
 * First intro page. It renders a short description as HTML with the middle word in bold italics,
 * and its button moves on to GreetingLastPageActivity.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class GreetingActivity extends Activity {
	ImageButton nextPage;
	TextView body1;

	/**
	 * The four strings are joined into two HTML paragraphs in onCreate.
	 */
	String string1 = "Ever wonder how hot last night";
	String string2 = " really ";
	String string3 = "was? Bed Buddy's here to help!";
	String string4 = "Bed Buddy tracks your intensity in bed using your phone's mic and accelerometer.";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.greetingpage);
		body1 = (TextView) findViewById(R.id.greeting_body1);
		body1.setText(Html.fromHtml("<p>" + string1 + "<i><b>" + string2 + "</b></i>" + string3 + "</p>"
				+ "<p>" + string4 + "</p>"));

		nextPage = (ImageButton) findViewById(R.id.greeting_nextpageButton);

		nextPage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GreetingActivity.this,
						GreetingLastPageActivity.class));
				// Finishing here removes this page from the back stack, so Back on the next page
				// does not return to it.
				finish();
			}
		});
	}
}
