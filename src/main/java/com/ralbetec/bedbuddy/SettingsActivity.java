package com.ralbetec.bedbuddy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
	// PasswordActivity unticks it when its Cancel is pressed.
	public static CheckBoxPreference enablePWcheckBox;
	private CheckBoxPreference enableAPcheckBox;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.settings);
		enablePWcheckBox = (CheckBoxPreference) findPreference("enablepassword");
		enableAPcheckBox = (CheckBoxPreference) findPreference("enableAPmode");
		enablePWcheckBox.setOnPreferenceChangeListener(this);
		enableAPcheckBox.setOnPreferenceChangeListener(this);
	}

	/**
	 * Stores each change as "true" or "false" under the preference's key, in the file StartActivity
	 * reads. Ticking the password box opens PasswordActivity.
	 */
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		SharedPreferences.Editor editor = getSharedPreferences((String) null, MODE_PRIVATE).edit();
		editor.putString(preference.getKey(), String.valueOf(newValue));
		editor.commit();
		if (preference == enablePWcheckBox && (Boolean) newValue) {
			startActivity(new Intent(this, PasswordActivity.class));
		}
		return true;
	}
}
