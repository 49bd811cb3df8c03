package app.web.dialogs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;

import java.util.Enumeration;
import java.util.Vector;

import app.common.util.StringDecoder;
import app.web.search.CommonStrings;
import app.web.search.dialog.WebPermissionDialog;

public class WebDialogs {
    
    @SuppressLint("NewApi")
	@TargetApi(21)
    public final static void showPermissionRequest(Activity context, final PermissionRequest permissionRequest) {
		if(permissionRequest == null) return;
		
		String[] permissions = permissionRequest.getResources();
		
		Vector<String> titles = new Vector<String>();
		final Vector<String> shown = new Vector<String>();
		for(String permission: permissions) {
			if(permission.equals(StringDecoder.decode(""))) {
				titles.add(context.getResources().getString(CommonStrings.resource_video_capture));
				shown.add(permission);
				continue;
			}
			
			if(permission.equals(StringDecoder.decode(""))) {
				titles.add(context.getResources().getString(CommonStrings.resource_audio_capture));
				shown.add(permission);
				continue;
			}
			
			if(permission.equals(StringDecoder.decode(""))) {
				titles.add(context.getResources().getString(CommonStrings.resource_protected_media_id));
				shown.add(permission);
				continue;
			}
		}
		
		if(titles.isEmpty()) return;

		Enumeration<String> t = titles.elements();
		StringBuilder resouces = new StringBuilder(t.nextElement());
		while(t.hasMoreElements()) {
			resouces.append(StringDecoder.decode(""));
			resouces.append(t.nextElement());
		}
		
		String text = permissionRequest.getOrigin() + resouces.toString();

		final WebPermissionDialog dialog = new WebPermissionDialog(context);
		dialog.show();
		
		dialog.setDescription(text);
		dialog.setConfirmText(CommonStrings.common_accept);
		dialog.setCancelText(CommonStrings.common_decline);
		dialog.adjustLayoutWidth();
		
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					permissionRequest.deny();
				}
				return false;
			}
		});

		dialog.setListener(new WebPermissionDialog.ActionListener() {
			
			@Override
			public void onCancel() {
				permissionRequest.deny();
			}
			
			@Override
			public void onConfirm() {
				permissionRequest.grant(shown.toArray(new String[shown.size()]));
			}
		});

   }
		
	public static interface ResponseHandler{
		void proceed();
		void cancel();
		void onCancel();
	}
	
	public static void showSslErrorDialog(Context context, final ResponseHandler handler) {
	        AlertDialog.Builder builder = new AlertDialog.Builder(context);
	        builder.setTitle(context.getString(CommonStrings.ssl_dialog_error_title));
	        builder.setMessage(context.getString(CommonStrings.ssl_dialog_error_message));
	        builder.setPositiveButton(CommonStrings.ok, new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                handler.proceed();
	            }
	        });
			builder.setNegativeButton(CommonStrings.cancel, new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                handler.cancel();
	            }
	        });
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					handler.onCancel();
				}
			});
	        builder.show();
	}
	
	public final static void showGeolocationPrompt(
		Activity context,
		final String origin, 
		final GeolocationPermissions.Callback geoCallback
	) {
		final WebPermissionDialog dialog = new WebPermissionDialog(context);
		dialog.show();
		
		dialog.setDescription(
			origin + " " + context.getResources().getString(CommonStrings.geolocation_permissions_prompt_message)
		);
		dialog.setConfirmText(CommonStrings.geolocation_permissions_prompt_share);
		dialog.setCancelText(CommonStrings.geolocation_permissions_prompt_dont_share);
		dialog.adjustLayoutWidth();
		
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					if(geoCallback != null) {
						geoCallback.invoke(origin, false, false);
					}
				}
				return false;
			}
		});

		dialog.setListener(new WebPermissionDialog.ActionListener() {
			
			@Override
			public void onCancel() {
				if(geoCallback != null) {
					geoCallback.invoke(origin, false, false);
				}
			}
			
			@Override
			public void onConfirm() {
				if(geoCallback != null) {
					geoCallback.invoke(origin, true, true);
				}
			}
		});

   }
	
	public static void showJsAlert(Context context, String title, String destription, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (!TextUtils.isEmpty(title)) {
			builder.setTitle(title);
		}
		if (!TextUtils.isEmpty(destription)) {
			builder.setMessage(destription);
		}
		builder.setPositiveButton(CommonStrings.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				result.confirm();	
			}
		});
		
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				result.cancel();
			}
		});
		
		builder.show();
	}
	
	public final static void showJsConfirm(
		Context context,
		String title,
		String descript,
		final JsResult result
	) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (!TextUtils.isEmpty(title)) {
		    builder.setTitle(title);
		}
		if (!TextUtils.isEmpty(descript)) {
		    builder.setMessage(descript);
		}
		builder.setPositiveButton(CommonStrings.common_yes, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialogInterface, int i) {
		        result.confirm();
		    }
		});
		builder.setNegativeButton(CommonStrings.common_no, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialogInterface, int i) {
		    	result.cancel();
		    }
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				result.cancel();
			}
		});
		builder.show();
	}
	
}
