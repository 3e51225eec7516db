/*
 * Form screen for setting the app password. Save runs savePW, which stores the entry under
 * "password" when both fields are non-empty and equal. The screen closes only once pw has been
 * set. Cancel unticks the password checkbox on SettingsActivity and records that choice.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class PasswordActivity extends Activity {
	EditText PW1;
	EditText PW2;
	Button savePW;
	Button cancelPW;
	String pw;
	SharedPreferences settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.passworddialog);
		PW1 = (EditText) findViewById(R.id.firstEnteredPassword);
		PW2 = (EditText) findViewById(R.id.secondEnteredPassword);
		savePW = (Button) findViewById(R.id.SavePasswordBtn);

		savePW.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				savePW();

				// pw is set only once both fields match and the password is stored.
				if (pw != null)
					finish();
			}

		});
		cancelPW = (Button) findViewById(R.id.CancelPasswordBtn);
		cancelPW.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Relies on SettingsActivity.enablePWcheckBox being set. Unticking it first means
				// the value stored next is always "false".
				SettingsActivity.enablePWcheckBox.setChecked(false);
				settings = getSharedPreferences((String) null,
						Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = settings.edit();

				// For saving enable password
				editor.putString("enablepassword",
						String.valueOf(SettingsActivity.enablePWcheckBox.isChecked()));

				// commit writes synchronously, so the setting is stored before finish runs.
				editor.commit();

				finish();
			}

		});

	}

	protected void savePW() {
		// An empty field or a mismatch only shows a toast and leaves pw unchanged.
		if (PW1.getText().toString().equals("")
				|| PW2.getText().toString().equals("")) {

			Toast.makeText(this, "missing password, please retry",
					Toast.LENGTH_SHORT).show();

		} else {
			if (PW1.getText().toString().equals(PW2.getText().toString())) {

				pw = PW1.getText().toString();

				// Uses the same getSharedPreferences(null, MODE_PRIVATE) call and key as
				// DialogExPreference.
				settings = getSharedPreferences(
						(String) null, Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = settings.edit();

				editor.putString("password", pw);

				editor.commit();

				Toast.makeText(this, "Password Saved",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "Passwords are not the same",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

}
