/*
 * A Cocos2d-x game activity that loads the native game libraries, starts the in-app purchase
 * library and the ARM license check, and links purchases between native and Java code. onCreate
 * sets up IAP, the GL view and a static Handler. A purchase request enters through the static
 * onBuy, is posted to that handler and reaches popPurchaseDlg on the main thread; a finished
 * purchase calls back into native code through PurchaseComplete. ARM states 3 and 20 show a
 * blocking dialog whose OK button closes the activity.
 */
package com.lormedor.cococs2dx.example3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;
import com.skt.arm.ArmListener;
import com.skt.arm.ArmManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ZombieStreet extends Cocos2dxActivity implements ArmListener{
	
	String 		AppID 			= "YOUR_APP_ID";
	String		PID				="";
	String		BP_IP			= null;
	int			BP_Port			= 0;
	int			m_nBuy			= 0;
	
	private Cocos2dxGLSurfaceView mGLView;
    
	private ArmManager 		arm;
	private String 			Msg;
	
	private static Purchase PurchaseManager;
	private static final int HANDLER_BUY = 1;
	/**
	 * Static so that the static onBuy can reach it; it stays null until onCreate runs, so calling
	 * onBuy before then throws a NullPointerException.
	 */
	private static Handler mHandler;
	

	static {
		// Runs once when the class loads, before any of the native methods below can be called.
		System.loadLibrary("cocos2d");
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("game");
	}

    public native String hello();
    public native String PurchaseComplete();
    public native int add(int a, int b);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        //===================
        // IAP 모듈 초기화
        //===================
        IAPLibSetting setting  = new IAPLibSetting();
        setting.AppID           = AppID;
        setting.BP_IP			= BP_IP;
        setting.BP_Port			= BP_Port;
        setting.ClientListener	= mClientListener;
        
        IAPLibInit( setting );
        
        String packageName = getApplication().getPackageName();
        super.setPackageName(packageName);
        setContentView(R.layout.game_demo);

        mGLView = findViewById(R.id.game_gl_surfaceview);
        mGLView.setTextField( findViewById(R.id.textField) );
        
        
        
        // Created in onCreate on the main thread, so its messages are handled there whichever
        // thread sent them.
        mHandler = new Handler()
        {
        	@Override
        	public void handleMessage(Message msg)
        	{
        		switch( msg.what )
        		{
        			case HANDLER_BUY:
        				popPurchaseDlg( (String)msg.obj );
        				break;
        		}
        	}
        };
        runArmService();
	}
	
	//=================================================
	// 아래는 ARM 모듈에 관한 함수들이다.
	//=================================================
	private void runArmService() {
		// Any exception from creating or running the ARM manager is only printed, so the game
		// keeps running without a license result.
		try{
			arm = new ArmManager(this);
            arm.setArmListener(this);
            arm.ARM_Plugin_ExecuteARM(AppID);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	@Override
	public void onArmResult() {
		// Only states 3 and 20 trigger a reaction: the server message is stored in Msg before
		// showDialog(0), because onCreateDialog reads it from there. Every other state is ignored.
		switch (arm.nNetState) {
		// 서버 메시지를 보여주고 종료해야 하는 결과 코드
		case 3:
		case 20:
			Msg = arm.sResMsg;
			showDialog(0);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// The dialog cannot be cancelled, and the key listener consumes Menu, Search and Back, so
		// OK, which calls finish, is the only way out.
		return new AlertDialog.Builder(ZombieStreet.this)
		.setIcon(R.drawable.alert_dialog_icon)
		.setMessage(Msg)
		.setCancelable(false)
		.setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				finish();
			}
		})
		.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK)
				{
					return true;
				}
				return false;
			}
		})
		.create();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}
	
	//=================================================
	// 아래는 IAP 모듈에 관한 함수들이다.
	//=================================================
	private static void onBuy( String strCoin )
	{
		// Passes the coin string as msg.obj under HANDLER_BUY, the only case handleMessage acts
		// on.
		Message msg = new Message();
		msg.what = HANDLER_BUY;
		msg.obj = strCoin;
		mHandler.sendMessage(msg);
	}


	public void ShowToast(Context context, String str)
	{
    	Toast.makeText(context, str, Toast.LENGTH_LONG).show();
	}

	

	
	
	// IAP 결과 콜백
	IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener()
	{
		public Boolean onItemQueryComplete()
		{
			return true;
		}

		public void onItemPurchaseComplete()
		{
			// Notifies native code; the returned string is discarded.
			PurchaseComplete();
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
	        
			// Adds one "pId : pName" line per item, for example "A : x\nB : y\n" for two items; an
			// empty array shows an empty toast.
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
	        // Uses the PID field rather than an ID taken from info; the token itself is only
	        // logged.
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
