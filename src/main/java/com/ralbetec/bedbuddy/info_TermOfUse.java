/*
 * Shows the terms of use screen by inflating its layout, with no other behavior.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.os.Bundle;

public class info_TermOfUse extends Activity{
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	//ActivitySetup    
		setContentView(R.layout.info_termofuse);
	}
	
}
