/*
 * Shared click handler for the user-center screen's entries. It compares the clicked view's id
 * against each entry id in turn, and the matched entry either opens an activity through a new
 * explicit Intent or acts on the fragment's loggedIn flag. The login and register entries change
 * meaning with that flag: when signed in they open profile editing and the logout dialog, and when
 * signed out they open login and registration. A view whose id matches no branch gets no action.
 */
package com.zallato.reader.view.library.fragment;

import android.content.Intent;
import android.view.View;

import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.util.ToastHelper;
import com.zallato.reader.view.library.AboutActivity;
import com.zallato.reader.view.library.LibraryActivity;
import com.zallato.reader.view.library.LoginActivity;
import com.zallato.reader.view.library.ModifyUserActivity;
import com.zallato.reader.view.library.PromoCodeSubmitActivity;
import com.zallato.reader.view.library.RegisterActivity;
import com.zallato.reader.view.library.StoreActivity;
import com.zallato.reader.view.library.WeiboAccountActivity;

class UserCenterClickListener implements View.OnClickListener {
	
	final UserCenterFragment fragment;

	UserCenterClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
	
		
		if (v.getId() == ViewIds.user_center_store_btn) {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), StoreActivity.class);
			fragment.startActivity(intent);
		} else if (v.getId() == ViewIds.user_center_shelf_btn) {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), LibraryActivity.class);
			// Unlike the other branches, this one starts the activity through the fragment's
			// context field rather than through the fragment itself.
			fragment.context.startActivity(intent);
		} else if (v.getId() == ViewIds.user_center_login_layout) {
			if (fragment.loggedIn) { 
                Intent intent = new Intent(); 
                intent.setClass(fragment.getActivity(), ModifyUserActivity.class); 
                fragment.startActivity(intent); 
            } else {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(intent);
            }
		
		} else if (v.getId() == ViewIds.user_center_register_layout) {			
			 // When the user is signed in, the register entry acts as the logout action and opens
			 // the fragment's logout dialog instead of registration.
			 if (fragment.loggedIn) {
                 fragment.showLogoutDialog();
             } else {
            	 Intent intent = new Intent();
     			intent.setClass(fragment.getActivity(), RegisterActivity.class);
     			fragment.startActivity(intent);
             }

            
		} else if (v.getId() == ViewIds.user_center_notify_layout) {
			// the notify entry has no action
		} else if (v.getId() == ViewIds.user_center_promo_code_layout) {
			
			// Submitting a promo code needs a signed-in user; when the user is signed out, a toast
			// with the promo_code_logon string appears and no activity opens.
			if (fragment.loggedIn) {
				
				Intent intent   = new Intent();
				intent.setClass(fragment.getActivity(), PromoCodeSubmitActivity.class);
				fragment.startActivity(intent);
				
            } else {
                
            	ToastHelper.showText(fragment.context, fragment.getResources().getString(StringIds.promo_code_logon));
            	
            }
			
		} else if (v.getId() == ViewIds.user_center_about_layout) {
			Intent intent   = new Intent();
			intent.setClass(fragment.getActivity(), AboutActivity.class);
			fragment.startActivity(intent);
		} else if (v.getId()==ViewIds.user_center_weibo_management_layout) {
			
			Intent intent   = new Intent();
			intent.setClass(fragment.getActivity(), WeiboAccountActivity.class);
			fragment.startActivity(intent);
		
		}
	}
}
