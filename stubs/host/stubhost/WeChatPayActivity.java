// Stand-in for the WeChat app's payment, a billing service (the WeChat app is absent here): always unpaid.
package stubhost;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the WeChat app's payment, a billing service (the WeChat app is absent here): it
 * always answers unpaid. The served WeChat SDK sends a pay request to the WeChat package's pay
 * screen, which it finds in that package's meta-data; install() puts such a package on the device
 * (no signature: the app's WXPayUtils doesn't check WeChat's signature), naming this activity.
 * The activity answers at once through the SDK's own channel with errCode -2 (the user
 * cancelled), to the asking app's wxapi.WXPayEntryActivity, as WeChat answers, then closes.
 */
public class WeChatPayActivity extends Activity {

    static void install(Context context) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        app.metaData = new Bundle();
        app.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WeChatPayActivity.class.getName());
        ActivityInfo pay = new ActivityInfo();
        pay.packageName = app.packageName;
        pay.name = WeChatPayActivity.class.getName();
        pay.applicationInfo = app;
        pay.exported = true;
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = app.packageName;
        wechat.applicationInfo = app;
        wechat.activities = new ActivityInfo[]{pay};
        shadowOf(context.getPackageManager()).installPackage(wechat);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayReq req = new PayReq();
        req.fromBundle(getIntent().getExtras());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = getIntent().getStringExtra(ConstantsAPI.APP_PACKAGE);
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = answer;
        MMessageActV2.send(this, args);
        finish();
    }
}
