/*
 * A settings dialog preference that asks for a password twice. When both entries are non-empty and
 * equal, it stores the password under the "password" key of getSharedPreferences(null,
 * MODE_PRIVATE), which is the same call and key PasswordActivity uses. onCreateDialogView binds
 * the two fields, and the dialog has to exist before onClick can be pressed.
 */
package com.ralbetec.bedbuddy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class DialogExPreference extends DialogPreference implements
		DialogInterface.OnClickListener {

	private EditText pw1;
	/**
	 * Static, so the last saved password is shared by every instance of this class.
	 */
	static String pw = null;
	private EditText pw2;
	SharedPreferences settings;
	final static String TAG = "DialogExPreference";

	public DialogExPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		setDialogLayoutResource(R.layout.dialogpreference);
	}

	@Override
	public void onClick(DialogInterface dialog, int button) {

		if (button == DialogInterface.BUTTON_POSITIVE) {

			// An empty first or second field stops here before any comparison, so an empty
			// password is never stored.
			if (pw1.getText().toString().equals("")
					|| pw2.getText().toString().equals("")) {

				Toast.makeText(getContext(), "missing password, please retry",
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				if (pw1.getText().toString()
						.equals(pw2.getText().toString())) {

					pw = pw1.getText().toString();
					settings = getContext().getSharedPreferences((String) null,
							Context.MODE_PRIVATE);
					settings.edit().putString("password", pw).commit();

					Toast.makeText(getContext(), "Password Saved",
							Toast.LENGTH_SHORT).show();
				} else {
					// Mismatched entries only produce a toast and leave the stored password
					// unchanged.
					Toast.makeText(getContext(), "Passwords are not the same",
							Toast.LENGTH_SHORT).show();
				}
			}

		}
	}

	@Override
	protected View onCreateDialogView() {

		View root = super.onCreateDialogView();

		pw1 = (EditText) root.findViewById(R.id.pw1);
		pw2 = (EditText) root.findViewById(R.id.pw2);

		return root;
	}

}
