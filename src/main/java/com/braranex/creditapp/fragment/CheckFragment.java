package com.braranex.creditapp.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braranex.creditapp.activity.CreditReportActivity;
import com.braranex.creditapp.api.ReportApi;
import com.braranex.creditapp.base.BaseFragment;
import com.braranex.creditapp.component.LoadingDialog;
import com.braranex.creditapp.util.AppUtils;
import com.d390015ns.dainisuan.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observer;

/**
 * Screen that asks for a credit report update and reacts to the result broadcast; a new update is
 * allowed only five minutes after the last successful one.
 */
public class CheckFragment extends BaseFragment {
	private BroadcastReceiver statusReceiver;
	private ImageView backButton;
	private TextView loginNextText;
	private TextView updateTimeText,updateHintText;
	private TextView updateButton;
	private Long lastUpdateTime;
	private LoadingDialog loadingDialog;
	public static CheckFragment newInstance() {
		CheckFragment fragment = new CheckFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_check;
	}

	/**
	 * 注册广播接收器
	 */
	private void registerStatusReceiver() {
		// Result broadcast: status 1 records the update time, 2 closes this screen and opens the
		// report, any other value (including a missing extra, read as 0) shows the failure dialog.
		statusReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("ACTION_STATUS")) {
					int status = intent.getIntExtra("EXTRA_TYPE", 0);
					// The dialog is only created by the update button, so a broadcast arriving
					// before any tap finds loadingDialog still null.
					loadingDialog.dismiss();
					if (status == 1) {
						// The in-memory time is what the five-minute check reads, so it must be
						// set here as well as in storage.
						lastUpdateTime = System.currentTimeMillis();
						SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
						String str = sdf.format(new Date(lastUpdateTime));
						updateTimeText.setText("最后更新时间："+str);
						updateTimeText.setVisibility(View.VISIBLE);
						AppUtils.saveLastUpdateTime(System.currentTimeMillis());
					} else if (status == 2) {
						getActivity().finish();
						CreditReportActivity.start(getContext(), status);
					}else{
						showFailureDialog();
					}
				}
			}
		};

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_STATUS");
		// Registered against the hosting activity; it stays active until onDestroy unregisters it.
		getActivity().registerReceiver(statusReceiver, intentFilter);

	}

	@Override
	public void initData() {
		registerStatusReceiver();
		// Loaded with a default of 0, so a first run allows an update at once and bindViews hides
		// the time label.
		lastUpdateTime = AppUtils.getLastUpdateTime(0l);
		
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().finish();
			}
		});
		
		updateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 距上次更新超过5分钟才允许再次更新
				if(System.currentTimeMillis()-lastUpdateTime>300*1000){
					updateHintText.setVisibility(View.GONE);
					 loadingDialog = new LoadingDialog(getActivity(), R.style.CustomDialog);
					loadingDialog.show();
					// Success is reported through the status broadcast, not this callback, so only
					// the error path dismisses the dialog here.
					ReportApi.requestReportUpdate(AppUtils.getAccount(""), AppUtils.getPassword(""), CheckFragment.this.getContext()).subscribe(new Observer<String>(){
						 @Override  
				         public void onCompleted() {  
				       	  
					    }  
				  
					    @Override  
					    public void onError(Throwable e) {  
					    	// Only network failures are shown to the user; other errors just close
					    	// the loading dialog.
					    	if(e.getMessage() != null && e.getMessage().contains("网络连接失败")){
					    		AppUtils.showMessage(e.getMessage(),getActivity());
					    	}
					    	loadingDialog.dismiss();
					    }  
					  
					    @Override  
					    public void onNext(String msg) {
					    	
						}  
					});
				}else{
					updateHintText.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	protected void showFailureDialog() {
		AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getContext());
		mAlertDialogBuilder.setMessage("申请报告失败，请重新申请。");
		mAlertDialogBuilder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Acknowledging the failure also closes the hosting activity.
						getActivity().finish();
					}
				});
		mAlertDialogBuilder.create().show();
	}
	@Override
	public void bindViews(View view) {
        this.backButton = (ImageView) view.findViewById(R.id.iv_back);
        loginNextText = (TextView)view.findViewById(R.id.tv_credit_login_next);
        updateTimeText = (TextView)view.findViewById(R.id.tv_updatedata);
        updateButton = (TextView)view.findViewById(R.id.tv_update);
        updateHintText = (TextView)view.findViewById(R.id.tv_updatehint);
        loginNextText.setVisibility(View.GONE);
        updateHintText.setVisibility(View.GONE);
        // Relies on initData having run first; lastUpdateTime is a boxed Long, so a null value
        // would fail on unboxing here.
        if(lastUpdateTime!=0l){
        	SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
			String lastUpdateTimeText = sdf.format(new Date(lastUpdateTime));
			updateTimeText.setText("最后更新时间："+lastUpdateTimeText);
            updateTimeText.setVisibility(View.VISIBLE);
        }else{
        	updateTimeText.setVisibility(View.GONE);
        }
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null until initData registers it, so teardown before that skips unregistering.
		if (statusReceiver != null) {
			getActivity().unregisterReceiver(statusReceiver);
		}
	}
}
