/*
 * Hosts three pages (home, orders, personal) in a pager switched only through the bottom tabs, and
 * on creation asks for storage permission and checks the server for a newer app version. Tab
 * clicks and TrainOrderEvent events all go through setSelected, which keeps currentIndex, the tab
 * text and icon states and the header in step with the pager's current item. The update path runs
 * versionUpdate, then the dealUpdate prompt, then showUpdateDialog, which starts a DownloadThread
 * whose messages reach downloadhandler. That handler checks the downloaded APK's package name and
 * signatures against the installed app before it installs and exits. Scanner results return
 * through onActivityResult and are forwarded to HomeFragment.
 */
package com.fenvilia.order.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvilia.order.R;
import com.fenvilia.order.adapter.MyFragmentPagerAdapter;
import com.fenvilia.order.bean.TrainOrderEvent;
import com.fenvilia.order.bean.VersionUpdateInfo;
import com.fenvilia.order.config.Statics;
import com.fenvilia.order.fragment.trainOrdering.HomeFragment;
import com.fenvilia.order.fragment.trainOrdering.OrderMannagerFragment;
import com.fenvilia.order.fragment.trainOrdering.PersonalFragment;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.AppManager;
import com.fenvilia.order.util.AppUtil;
import com.fenvilia.order.util.DownloadThread;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.SoftwareUtils;
import com.fenvilia.order.util.UIHelper;
import com.fenvilia.order.view.MainViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_home)
    MainViewPager homeViewPager;
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;
    @BindView(R.id.ll_homepage)
    LinearLayout llHomepage;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_homepage)
    ImageView ivHomepage;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.iv_personal)
    ImageView ivPersonal;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindViews({R.id.iv_homepage, R.id.iv_order, R.id.iv_personal})
    List<ImageView> imageViewList;
    private ArrayList<Fragment> mFragmentList;
    private int currentIndex = 0;
    /**
     * Icons for the selected state, indexed by page (0 home, 1 orders, 2 personal) in the same
     * order as imageViewList and mFragmentList.
     */
    private int[] xzArray = {R.drawable.icon_homepage_s, R.drawable.icon_order_s, R.drawable.icon_my_s};
    /**
     * Icons for the unselected state, parallel to xzArray.
     */
    private int[] wxzArray = {R.drawable.icon_homepage_n, R.drawable.icon_order_n, R.drawable.icon_my_n};
    /**
     * Set in showUpdateDialog before the download thread starts, so they are non-null whenever
     * downloadhandler receives progress.
     */
    private TextView pctText;
    private ProgressBar pb;
    /**
     * The running download, kept so the progress dialog's cancel button can stop it.
     */
    private DownloadThread thread;
    /**
     * Assigned in dealUpdate and read again by downloadhandler to find the finished file, so both
     * use the same path.
     */
    private String tempApkName;
    @SuppressLint("HandlerLeak")
    private Handler downloadhandler = new Handler() {
        // Messages from DownloadThread: DOWNLOADING carries the percent as a String such as "42"
        // and is shown as "42%"; DOWNLOAD_OK means the file is complete; any other code is treated
        // as a failed download.
        public void handleMessage(Message msg) {
            if (msg.what == DownloadThread.DOWNLOADING) {
                String pct = (String) msg.obj;
                pctText.setText(pct + "%");
                pb.setProgress(Integer.parseInt(pct));
            } else if (msg.what == DownloadThread.DOWNLOAD_OK) {//安装
                // The file is installed only if its package name and signature set match this app;
                // otherwise the failure message is shown and the app keeps running.
                if (!isSignedLikeThisApp(SoftwareUtils.getApkFilePath(tempApkName))) {
                    showMessge("版本更新失败");
                    return;
                }
                // After handing the file to the installer, every activity tracked by AppManager is
                // closed so the install can replace the running app.
                SoftwareUtils.startInstall(mContext, tempApkName);
                AppManager.getAppManager().AppExit(mContext);
            } else {
                showMessge("版本更新失败");
            }
        }
    };

    /**
     * 初始化界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_ordering);
        // Binding must follow setContentView because the bindings look up views in the content
        // just set; every field used below would otherwise be unset.
        ButterKnife.bind(this);
        //不显示返回按钮
        ivBack.setVisibility(View.GONE);
        //设置默认的title和右上角按钮
        tvTitle.setText(getResources().getString(R.string.trade));
        // The top-right icon is the scan button; its click is handled by the iv_right case in
        // onViewClicked.
        ivRight.setBackgroundResource(R.drawable.ic_scan);
        ivRight.setVisibility(View.VISIBLE);
        //初始化fragment
        initContentFragment();
        //检测存储权限是否拥有
        PermissionGen.needPermission(MainActivity.this, 1,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
        );
        //版本更新
        versionUpdate();

    }

    /**
     * 初始化fragment(首页，我的订单，我的)
     */
    private void initContentFragment() {
        // The order of this list fixes the page indices 0, 1 and 2 that setSelected, xzArray,
        // wxzArray and imageViewList rely on.
        mFragmentList = new ArrayList<Fragment>();
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new OrderMannagerFragment());
        mFragmentList.add(new PersonalFragment());
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        homeViewPager.setAdapter(mAdapter);
        // With only three pages, a limit of 3 keeps every page attached, so switching tabs does
        // not rebuild a fragment.
        homeViewPager.setOffscreenPageLimit(3);
        //初始化选中主页
        tvHomepage.setSelected(true);
        //初始化viewpager
        homeViewPager.setCurrentItem(0);
        homeViewPager.setNoScroll(true);
    }

    //点击事件监听
    @OnClick({R.id.ll_homepage, R.id.ll_order, R.id.ll_personal, R.id.iv_right})
    public void onViewClicked(View v) {
        // Each branch ends in setSelected or another activity; the header title is set here before
        // switching for the home and orders tabs.
        switch (v.getId()) {
            case R.id.iv_right://右上角扫描二维码
                //扫码
                UIHelper.jumpActivityForResult(this, ScannerCodeActivity.class, Statics.SCANNER);
                break;
            case R.id.ll_homepage://首页
                ivRight.setVisibility(View.VISIBLE);
                tvTitle.setText(getResources().getString(R.string.trade));
                setSelected(0);
                break;
            case R.id.ll_order://我的订单
                //判断是否登陆，如果登录则进入我的订单页面，否则跳转到登录页面
                String mobile = GTDinnerUtil.getMoblie(mContext);
                // An empty or missing stored mobile number counts as not logged in: LoginActivity
                // opens and the current tab stays unchanged.
                if (TextUtils.isEmpty(mobile)){
                    startActivity(new Intent(mContext,LoginActivity.class));
                }else{
                    tvTitle.setText("我的订单");
                    setSelected(1);
                }
                break;
            case R.id.ll_personal://我的
                // setSelected(2) also hides the top bar and the scan icon, since the personal page
                // shows neither.
                setSelected(2);
                break;
        }
    }

    /**
     * 切换fragment
     * @param index 要切换到的页面下标
     */
    private void setSelected(int index) {
        // Reselecting the current tab does nothing. index must be 0, 1 or 2, as it indexes
        // three-element arrays and the list. Example going from 0 to 2: only tvPersonal is
        // selected, the scan icon and top bar are hidden, icon 2 gets its selected image, icon 0
        // gets its unselected one, the pager moves to page 2 and currentIndex becomes 2.
        if (currentIndex != index) {

            tvHomepage.setSelected(index == 0);
            tvOrder.setSelected(index == 1);
            tvPersonal.setSelected(index == 2);

            ivRight.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            rlTop.setVisibility(index == 0 || index == 1 ? View.VISIBLE : View.GONE);

            imageViewList.get(index).setImageResource(xzArray[index]);
            // The old icon is reset using currentIndex before currentIndex is overwritten below.
            imageViewList.get(currentIndex).setImageResource(wxzArray[currentIndex]);
                /* 更换视图展示 */
            homeViewPager.setCurrentItem(index);
            currentIndex = index;
        }
    }

    /**
     * 退出程序
     */
    @Override
    public void onBackPressed() {
        // The activity is registered and everything exits only when AppUtil.AppExit returns true;
        // otherwise the press is consumed and nothing closes, since super is not called.
        if (AppUtil.AppExit(this)) {
            AppManager.getAppManager().addActivity(this);
            AppManager.getAppManager().AppExit(mContext);
        }
    }

    //检查版本更新
    private void versionUpdate() {
        // Asks the server for update information under the fixed client key "shejian-android".
        Call<VersionUpdateInfo> getVersionUpdate = RestfulService.getDinnerServiceAPI().getVersionUpdateInfo("shejian-android");
        addCall(getVersionUpdate).enqueue(new Callback<VersionUpdateInfo>() {
            @Override
            public void onResponseOK(Call<VersionUpdateInfo> call, Response<VersionUpdateInfo> response) {
                VersionUpdateInfo versionUpdateInfo = response.body();
                // A prompt appears only when the server's versionCode is strictly greater than the
                // installed one (server 12 against local 11 prompts, 11 against 11 does not). A
                // failed result shows the server's message instead.
                if (versionUpdateInfo.isSucceed()) {
                    VersionUpdateInfo.UpdataInfo data = versionUpdateInfo.getData();
                    int localVersion = AppUtil.getVersionCode(mContext);
                    //如果有新版本，则提示更新
                    if (data.getVersionCode() > localVersion) {
                        dealUpdate(data);
                    }
                }else{
                    showMessge(versionUpdateInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Call<VersionUpdateInfo> call, Throwable t) {

            }
        });

    }

    //提示版本更新
    private void dealUpdate(final VersionUpdateInfo.UpdataInfo versionUpdateInfo) {
        // A fixed file name, so each download is written to the same path that downloadhandler
        // later checks.
        tempApkName = "SheJian.apk";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The prompt cannot be dismissed by back or an outside tap, so the user must pick a
        // button.
        builder.setCancelable(false);
        builder.setTitle("检测到新版本：" + versionUpdateInfo.getVersionName());
        builder.setMessage(versionUpdateInfo.getDesc());
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Without external storage there is nowhere to save the APK, so no download
                // starts.
                if (!SoftwareUtils.hasSDCard()) {
                    showMessge("未检测到SD存储卡");
                    return;
                }
                showUpdateDialog(versionUpdateInfo.getUrl(), tempApkName);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When upgrade equals 1, declining is not allowed: the message is shown and every
                // tracked activity, including this one, is closed. Other values just close the
                // prompt.
                if (versionUpdateInfo.getUpgrade() == 1) {
                    showMessge("请更新至最新版本");
                    AppManager.getAppManager().addActivity(MainActivity.this);
                    AppManager.getAppManager().AppExit(MainActivity.this);
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 下载更新程序
     * @param versionUpdateUrl
     */
    private void showUpdateDialog(String versionUpdateUrl, String tempApkName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("提示");
        // The progress view's text and bar are stored in fields before the thread starts, because
        // downloadhandler writes progress into them.
        View convertView = View.inflate(this, R.layout.com_dialog_progress, null);
        pctText = (TextView) convertView.findViewById(R.id.pct_message);
        pb = (ProgressBar) convertView.findViewById(R.id.progressBar1);
        // The maximum of 100 matches the percentage values the handler passes to setProgress.
        pb.setMax(100);
        builder.setView(convertView);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Stops the transfer; the handler then gets no DOWNLOAD_OK message and nothing is
                // installed.
                thread.cancel();
            }
        });
        builder.create().show();

        // The parameter hides the field of the same name, but the caller passes that field, so the
        // thread writes to the path the handler later checks.
        File tempFile = new File(SoftwareUtils.getApkFilePath(tempApkName));
        thread = new DownloadThread(versionUpdateUrl, tempFile, downloadhandler);
        thread.start();
    }

    /**
     * 存储权限回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the annotated method for request code 1,
        // such as doFail on denial.
        PermissionGen.onRequestPermissionsResult(MainActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * 权限失败操作
     */
    @PermissionFail(requestCode = 1)
    public void doFail() {
        // A denied storage permission leads to a dialog naming that permission; either choice
        // there closes this activity.
        showDialog("\"存储\" ");
    }

    /**
     * Cannot be cancelled; "go to settings" opens this app's settings page and then finishes, and
     * "cancel" only finishes.
     */
    private void showDialog(String permissionName) {
        new AlertDialog.Builder(mContext).setMessage("请在设置-应用-" + getString(R.string.app_name) + "-权限中开启" + permissionName + "权限，否则无法正常使用")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToSetting();
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setCancelable(false).show();
    }

    /**
     * Returns true only when the archive parses, carries at least one signature, has this app's
     * package name and has the same set of signatures as the installed app. The sets are compared
     * without regard to order, so an archive signed with the same single key passes, while a
     * different or extra key fails.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // Treated as a mismatch, so the install is refused.
            return false;
        }
    }

    private void goToSetting() {
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen start in its own task, since this activity finishes
        // right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI naming this app, so the details screen opens for this app.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 扫描二维码之后，传递数据给首页fragment
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 100 from the scanner (request SCANNER) is passed on to the home
        // fragment; any other result is dropped here. After a rebuild the pager shows the restored
        // one.
        if (resultCode == 100) {
            // Every attached HomeFragment receives the original request code, result code and
            // data.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * 切换到事件指定的页面
     * @param orderEvent
     */
    @Subscribe
    public void onEventSelectIndex(TrainOrderEvent orderEvent){
        // PayResultActivity posts 0 (home) or 1 (orders) here; the index is passed unchecked, so
        // it must be within 0 to 2.
        setSelected(orderEvent.index);
    }
}
