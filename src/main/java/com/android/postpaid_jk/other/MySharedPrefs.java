/*
 * A process-wide singleton that wraps the preferences object from PrefsHelper with a single shared
 * editor. Every put runs a synchronous commit. getString returns null for blank values, and
 * getBoolean defaults to false.
 */
package com.android.postpaid_jk.other;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import unnamed.AppUtils;
import unnamed.PrefsHelper;

public class MySharedPrefs {
	/**
	 * One editor is created in the constructor and reused by every put.
	 */
	private final android.content.SharedPreferences.Editor editor;
	private final SharedPreferences preferences;
	private static MySharedPrefs instance;
	private static Gson gson = new Gson();
	Type type = new TypeToken<Object>(){}.getType();
	private Context context;

	private MySharedPrefs(Context context, String name, int mode) {
		this.context = context;
		// Both branches take PrefsHelper.getInstance(), so name and mode do not choose which
		// preferences are used.
		if(AppUtils.isBlank(name))
			preferences = PrefsHelper.getInstance();
		else
			preferences = PrefsHelper.getInstance();
		PrefsHelper.getInstance().init(context);
		editor = preferences.edit();
	}

	/**
	 * The first call creates the instance; every later call returns that same object and ignores
	 * its arguments.
	 */
	public static MySharedPrefs getInstance(Context context, String name, int mode)
	{

		if (instance == null)
		{
			instance = new MySharedPrefs(context, name, mode);
		}
		return instance;
	}




	public String getString(String key)
	{
		String value = preferences.getString(key, null);
		// A value that AppUtils.isBlank rejects comes back as null, so callers cannot tell a
		// stored blank from a missing key.
		if (AppUtils.isBlank(value))
		{
			return null;
		}

		return value;
	}

	public void putBoolean(String key, boolean value)
	{
		// A blank key throws IllegalArgumentException before anything is written.
		if (AppUtils.isBlank(key))
		{
			throw new IllegalArgumentException("Key is empty or null");
		}

		editor.putBoolean(key,value);
		// commit writes synchronously on the caller's thread.
		editor.commit();

	}

	public void putString(String key, String value)
	{
		if (AppUtils.isBlank(key))
		{
			throw new IllegalArgumentException("Key is empty or null");
		}

		editor.putString(key, value);
		editor.commit();
	}
	public boolean getBoolean(String key){
		// A missing key reads as false.
		return preferences.getBoolean(key, false);
	}

}
