/*
 * Info screen with five buttons. Two open local activities, and the other three hand intents to
 * other apps: contacting support, sharing a recommendation and opening the store listing. None of
 * the handlers finish this activity, so Back returns here.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class InfoActivity extends Activity {
	private Button info_privacyButton;
	private Button info_howtoUseButton;
	private Button info_contactButton;
	private Button info_shareButton;
	private Button info_rateButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		info_howtoUseButton = (Button) findViewById(R.id.info_howtoButton);
		info_contactButton = (Button) findViewById(R.id.info_contactButton);
		info_shareButton = (Button) findViewById(R.id.info_share);
		info_privacyButton = (Button) findViewById(R.id.info_pravicyButton);
		info_rateButton = (Button) findViewById(R.id.info_rate);
		info_privacyButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The privacy and how-to pages are started on top of this screen as separate
				// activities.
				startActivity(new Intent(InfoActivity.this,info_PrivacyPolicy.class));
			}
		});
		info_howtoUseButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(InfoActivity.this,info_TermOfUse.class));
				
			}
		});
		info_contactButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent email = new Intent(Intent.ACTION_SEND);
				// The message/rfc822 type asks the chooser for apps that accept mail messages; the
				// recipient and subject are pre-filled.
				email.setType("message/rfc822");
				email.putExtra(Intent.EXTRA_EMAIL, new String[] {
					    "support@mail.example"});
				email.putExtra(Intent.EXTRA_SUBJECT, "Help!");
				startActivity(Intent.createChooser(email, "Contact us"));
				
			}
		});
		info_shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				// Plain text with a subject and a message carrying the store link, offered through
				// a chooser with its own title.
				share.setType("text/plain");
				share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Bed Buddy");
				String txt = "Let me recommend you this application"+"\n"+"\n"+"https://play.google.com/store/apps/details?id=com.ralbetec.bedbuddy";
				share.putExtra(android.content.Intent.EXTRA_TEXT, txt);

				startActivity(Intent.createChooser(share, "Share Bed Buddy with friends!"));
				
			}
		});
		info_rateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Views the store page URL with whatever app handles it; no chooser is forced.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralbetec.bedbuddy"));
				startActivity(browserIntent);
				
			}
		});
	}
}
