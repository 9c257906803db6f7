/*
 * Keeps the signed-in user's name, email, account id and token in the private SharedPreferences
 * file named user: saveUser writes them from a User, loadUser copies them into the User singleton,
 * and clearUser empties the file.
 */
package com.zallato.reader.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallato.reader.model.User;

import java.io.File;

public class UserPreferences {
	
	public static void clearUser(Context context) {
		SharedPreferences.Editor edit = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
		
		edit.clear();
		edit.commit();
	}
	
	public static void saveUser(Context context, User user) {
		SharedPreferences.Editor edit = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
		
		edit.putString("name", user.getUsername());
		edit.putString("email", user.getEmail());
		edit.putString("id", user.getAccount_id());
		edit.putString("token", user.getToken());
		
		// commit writes to disk before returning, on the calling thread.
		edit.commit();
	}
	
	public static boolean fileExists(String path){
		File file = new File(path);
		return file.exists();
	}
	
	public static void loadUser(Context context) {
		SharedPreferences pref = context.getSharedPreferences("user", Context.MODE_PRIVATE);		
		
		if(pref != null) {
			// Keys never saved, or removed by clearUser, come back as null.
			User.getInstance().setUsername(pref.getString("name", null));
			User.getInstance().setEmail(pref.getString("email", null));
			User.getInstance().setAccount_id(pref.getString("id", null));
			User.getInstance().setToken(pref.getString("token", null));
		}
	}
}
