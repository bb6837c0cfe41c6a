/*
 * An activity built on IAPActivity that sets up the in-app purchase library as soon as it is
 * constructed and shows query results to the user as long toasts. The constructor puts the app ID,
 * the billing server address and port, and the nested listener into one IAPLibSetting. The library
 * then drives the listener's callbacks, which turn item data into text for ShowToast.
 */
package com.lormedor.cococs2dx.example3;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class Purchase extends IAPActivity{
	String 		AppID 			= "YOUR_APP_ID";
	String		PID				="";
	String		BP_IP			= null;
	int			BP_Port			= 0;
	
	public Purchase()
	{
		//===================
		// IAP 모듈 초기화
		//===================
		IAPLibSetting setting  = new IAPLibSetting();
		setting.AppID           = AppID;
		setting.BP_IP			= BP_IP;
		setting.BP_Port			= BP_Port;
		setting.ClientListener	= mClientListener;
		
		// Field initializers, including mClientListener further down, run before this body, so the
		// listener in the settings is already non-null when IAPLibInit receives it.
		IAPLibInit( setting );
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
	}


	
	
	public void onBuy(String strCoin)
	{
		
	}
	
	
	
	public void ShowToast(Context context, String str)
	{
    	Toast.makeText(context, str, Toast.LENGTH_LONG).show();
	}

	
	
	
	IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener()
	{
		public Boolean onItemQueryComplete()
		{
			return true;
		}

		public void onItemPurchaseComplete()
		{
			
			
		}

		public void onPurchaseDismiss()
		{
		}

		public void onError(int category, int errno) 
		{
			switch( category )
			{

			}
		}

		public void onWholeQuery(ItemAuth[] iaItems)
		{
	        String strOut = "";
	        
			// Builds one "pId : pName" line per item, so two items give "A : x\nB : y\n"; an empty
			// array yields an empty toast.
			for( int i = 0; i < iaItems.length; i++)
			{
				strOut += iaItems[i].pId + " : " + iaItems[i].pName + "\n";
			}
			ShowToast(getApplicationContext(), strOut);
		}
		
		public void onItemUseQuery(ItemUse item)
		{
	        String strOut = item.pId + " : " + item.pName+ " : " + item.pCount;
	        ShowToast(getApplicationContext(), strOut);
		}

		public void onDlgPurchaseCancel()
		{
		}

		public void onDlgError()
		{
		}

		public void onItemAuthInfo( ItemAuthInfo info)
		{
	        // The prefix is this class's PID field, not an ID taken from info; the token is only
	        // logged, never shown.
	        String strOut = PID + " : " + info.pCount + " : " + new String(info.pExpireDate);
	        ShowToast(getApplicationContext(), strOut);
	        if( info.pToken != null )
	        {
	        	Log.i("Sample", "token received" );
	        }
		}

		public void onDlgAutoPurchaseInfoCancel() {
			
		}

		public void onJoinDialogCancel() {
			
		}

		@Override
		public void onJuminNumberDlgCancel() {
			
		}
	};
}
