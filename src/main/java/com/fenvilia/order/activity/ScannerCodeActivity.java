/*
 * Scans one QR code with the camera, asks the server which train it belongs to, and returns the
 * train and carriage to the caller. Scanning is one-shot, so every failed lookup re-arms the
 * scanner. The camera is resumed in onResume only when the app already holds camera permission,
 * otherwise after the permission dialog grants it, and it is paused in onPause.
 */
package com.fenvilia.order.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvilia.order.R;
import com.fenvilia.order.bean.ScannerBean;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.DateUtil;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.ToastUtil;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 扫描二维码获取车次
 * 扫到的内容交给onScanned查询车次，成功则以结果码100返回车次(train)和车厢(carriage)。
 */
public class ScannerCodeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dbv_scanner)
    DecoratedBarcodeView dbvScanner;

    /**
     * Checked in onRequestPermissionsResult to recognize this activity's camera request.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * Handed to decodeSingle, which delivers one result and then stops decoding, so each retry
     * passes it in again.
     */
    private BarcodeCallback mCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            onScanned(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_code);
    }

    @Override
    public void initView() {
        dbvScanner.setStatusText("将二维码放入框内，即可自动扫描");
        // Runs from BaseActivity.setContentView after binding, so dbvScanner is already set; this
        // arms the first scan.
        dbvScanner.decodeSingle(mCallback);
    }

    /**
     * 根据扫描的二维码内容获取车次，失败则提示并继续扫描
     */
    public void onScanned(String text) {
        showKProgress();
        TreeMap<String, String> params = new TreeMap<>();
        // The scanned text is sent unchanged, together with today's date from DateUtil.
        params.put("qrcode", text);
        params.put("mp_id", "10000");
        params.put("date", DateUtil.getYearMonthDay(System.currentTimeMillis()));
        // addCall lets BaseActivity cancel the lookup if the screen is destroyed before the server
        // answers.
        addCall(RestfulService.getDinnerServiceAPI().getTrainNum(GTDinnerUtil.getSignMap(params))).enqueue(new Callback<ScannerBean>() {
            @Override
            public void onResponseOK(Call<ScannerBean> call, Response<ScannerBean> response) {
                hidKprogress();
                ScannerBean scannerBean = response.body();
                if (scannerBean.isSucceed()) {
                    Intent intent = new Intent();
                    intent.putExtra("train", scannerBean.data.train);
                    intent.putExtra("carriage", scannerBean.data.cid);
                    // The caller receives result code 100 with the extras "train" and "carriage",
                    // the latter taken from data.cid.
                    setResult(100, intent);
                    finish();
                } else {
                    showMessge(scannerBean.getMsg());
                    // Re-armed after the message so the user can scan again without leaving the
                    // screen.
                    dbvScanner.decodeSingle(mCallback);
                }
            }

            @Override
            public void onFailure(Call<ScannerBean> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
                dbvScanner.decodeSingle(mCallback);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 6.0以上需要相机权限才能打开摄像头
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            dbvScanner.resume();
        } else {
            // Permission is requested again on each resume while it is missing; the camera then
            // starts in the result callback instead.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty results array, as when the request is interrupted, counts as a refusal, and
            // the scanner is not resumed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dbvScanner.resume();
            } else {
                showMessge("请开启相机权限");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the scanner while the screen is hidden; onResume resumes it.
        dbvScanner.pause();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is wired to this handler, so any call here closes the screen without
        // setting a result.
        finish();
    }
}
