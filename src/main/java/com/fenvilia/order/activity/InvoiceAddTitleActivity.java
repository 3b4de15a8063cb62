/*
 * Shows a form that either submits an invoice title for a bill or, for a bill that already has an
 * invoice, loads that invoice read-only so it can be resent by email. initView reads the bill
 * extras and picks the mode from is_invoice. In view mode it fetches the invoice, and
 * showInvoiceInfo fills and locks the fields. The radio buttons set the shared type field that
 * getAddInvoiceTitle sends later. onViewClicked validates input before starting the add or resend
 * request. Each request signs its parameters with GTDinnerUtil.getSignMap and shows a progress
 * indicator that both the response and the failure callbacks hide.
 */
package com.fenvilia.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvilia.order.R;
import com.fenvilia.order.bean.BaseData;
import com.fenvilia.order.bean.InvoiceInfo;
import com.fenvilia.order.request.Callback;
import com.fenvilia.order.request.RestfulService;
import com.fenvilia.order.util.GTDinnerUtil;
import com.fenvilia.order.util.StringUtil;
import com.fenvilia.order.util.ToastUtil;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class InvoiceAddTitleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_type)
    TextView titleType;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.duty_paragraph)
    TextView dutyParagraph;
    @BindView(R.id.et_duty_paragraph)
    EditText etDutyParagraph;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.bank_account)
    TextView bankAccount;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.ll_company_content)
    LinearLayout llCompanyContent;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Starts as "1", the value radio1 sets, so submitting without touching either radio button
     * sends type "1".
     */
    String type = "1";
    String billId;
    String billMoney;
    int isInvoice;//0-添加 1-是重发 查看
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invoice_title);
    }

    @Override
    public void initView() {
        // Missing extras leave billId null and isInvoice 0, which means add mode. billMoney
        // stays null if "totalPrice" is absent.
        billId = getIntent().getStringExtra("billId");
        isInvoice = getIntent().getIntExtra("is_invoice", 0);
        billMoney = getIntent().getStringExtra("totalPrice");

        // Only 0 selects add mode. Any other value relabels the button and loads the existing
        // invoice.
        if (isInvoice == 0) {
            tvTitle.setText(getString(R.string.add_invoice_title));
        } else {
            tvTitle.setText(getString(R.string.add_invoice_info));
            btnNext.setText("重发电子邮箱");
            // The request is asynchronous, so the fields stay empty and editable until the
            // response arrives.
            getInvoiceInfo();
        }
    }

    @OnClick({R.id.iv_back, R.id.radio1, R.id.radio2, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.radio1:
                companyName.setText("名称");
                etCompanyName.setHint("姓名（必填）");
                // Hiding the layout does not clear its inputs, and getAddInvoiceTitle sends every
                // field whatever the type, so text typed earlier is still submitted.
                llCompanyContent.setVisibility(View.GONE);
                type = "1";
                break;
            case R.id.radio2:
                companyName.setText("单位名称");
                etCompanyName.setHint("单位名称（必填）");
                llCompanyContent.setVisibility(View.VISIBLE);
                type = "2";
                break;
            case R.id.btn_next:
                // The email is checked first and in both modes, so an invalid address blocks both
                // adding and resending.
                if (!StringUtil.isEmail(etEmail.getText().toString())) {
                    showMessge("请输入正确电子邮箱");
                    return;
                }
                if (isInvoice == 0) {
                    // The name is required in add mode, and the tax number for a company title.
                    // The other fields may be empty.
                    if (StringUtil.isNullOrEmpty(etCompanyName.getText().toString())) {
                        showMessge("请输入单位名称");
                        return;
                    }
                    if ("2".equals(type) && StringUtil.isNullOrEmpty(etDutyParagraph.getText().toString())) {
                        showMessge("请输入单位税号");
                        return;
                    }
                    //添加发票抬头
                    getAddInvoiceTitle();
                } else {
                    // In resend mode only the email is validated, because showInvoiceInfo locks
                    // the other fields.
                    getReSendEmail();
                }
                break;
        }
    }

    /**
     * 添加发票抬头
     */
    private void getAddInvoiceTitle() {
        // A TreeMap iterates its keys in sorted order, so getSignMap always receives the
        // parameters in the same order.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("type", type);
        paramsMap.put("billId", String.valueOf(billId));
        paramsMap.put("mail", etEmail.getText().toString());
        paramsMap.put("billMoney", billMoney);
        paramsMap.put("gpName", etCompanyName.getText().toString());
        paramsMap.put("gpCode", etDutyParagraph.getText().toString());
        paramsMap.put("gpPhone", etPhone.getText().toString());
        paramsMap.put("bank", etBankName.getText().toString());
        paramsMap.put("bankNumber", etBankAccount.getText().toString());
        paramsMap.put("gpAddress", etCompanyAddress.getText().toString());
        // The progress indicator stays up until one of the two callbacks below hides it.
        showKProgress();
        Call<BaseData> call = RestfulService.getDinnerServiceAPI()
                .getAddInvoiceTitle(GTDinnerUtil.getSignMap(paramsMap));
        call.enqueue(new Callback<BaseData>() {
            @Override
            public void onResponseOK(Call<BaseData> call, Response<BaseData> response) {
                hidKprogress();
                BaseData baseData = response.body();
                // On success the screen closes after "已完成" is shown. On failure the server's msg
                // is shown and the form stays open so the user can retry.
                if (baseData.isSucceed()) {
                    showMessge("已完成");
                    finish();
                } else {
                    showMessge(baseData.msg);
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    /**
     * 重新发送email
     */
    private void getReSendEmail() {
        // Resending needs only the bill and the target address. The title fields are not sent.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("billId", String.valueOf(billId));
        paramsMap.put("mail", etEmail.getText().toString());
        showKProgress();
        Call<BaseData> call = RestfulService.getDinnerServiceAPI()
                .getReSendEmail(GTDinnerUtil.getSignMap(paramsMap));
        call.enqueue(new Callback<BaseData>() {
            @Override
            public void onResponseOK(Call<BaseData> call, Response<BaseData> response) {
                hidKprogress();
                BaseData baseData = response.body();
                if (baseData.isSucceed()) {
                    // Unlike the add request, success here closes the screen without showing a
                    // message.
                    finish();
                } else {
                    showMessge(baseData.msg);
                }
            }

            @Override
            public void onFailure(Call<BaseData> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    /**
     * 获取发票信息
     */
    private void getInvoiceInfo() {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("billId", String.valueOf(billId));
        showKProgress();
        Call<InvoiceInfo> call = RestfulService.getDinnerServiceAPI()
                .getInvoiceInfo(GTDinnerUtil.getSignMap(paramsMap));
        call.enqueue(new Callback<InvoiceInfo>() {
            @Override
            public void onResponseOK(Call<InvoiceInfo> call, Response<InvoiceInfo> response) {
                hidKprogress();
                InvoiceInfo invoiceInfo = response.body();
                if (invoiceInfo.isSucceed()) {
                    showInvoiceInfo(invoiceInfo);
                } else {
                    showMessge(invoiceInfo.msg);
                }
            }

            @Override
            public void onFailure(Call<InvoiceInfo> call, Throwable t) {
                hidKprogress();
                ToastUtil.showNetError(mContext);
            }
        });
    }

    /**
     * If getData() is null the method does nothing, so the fields stay empty and editable.
     */
    public void showInvoiceInfo(InvoiceInfo invoiceInfo) {
        if (invoiceInfo.getData() != null) {
            InvoiceInfo.DataBean dataBean = invoiceInfo.getData();
            etCompanyName.setText(dataBean.getGpName());
            etDutyParagraph.setText(dataBean.getGpCode());
            etCompanyAddress.setText(dataBean.getGpAddress());
            etPhone.setText(dataBean.getGpPhone());
            etBankName.setText(dataBean.getBank());
            etBankAccount.setText(dataBean.getBankNumber());
            // The email field is filled but not disabled, so the user can change the address
            // before resending.
            etEmail.setText(dataBean.getMail());
            etCompanyName.setEnabled(false);
            etDutyParagraph.setEnabled(false);
            etCompanyAddress.setEnabled(false);
            etPhone.setEnabled(false);
            etBankName.setEnabled(false);
            etBankAccount.setEnabled(false);

            // setChecked does not trigger the click handler, so type, the name label and
            // llCompanyContent visibility are not changed here. The resend request does not use
            // them.
            if (StringUtil.equals("个人发票", dataBean.getTypeText())) {
                radio1.setChecked(true);
            } else {
                radio2.setChecked(true);
            }

            // Both radio buttons are disabled so the title type cannot change in view mode.
            radio1.setEnabled(false);
            radio2.setEnabled(false);
        }
    }
}
