/*
 * Shows a web page inside the content frame using AgentWeb, taking the address and title from the
 * launching intent's extras under the keys "URL" and "TITLE". When the title matches the
 * integral_rule string, the title bar switches to the bg_ff4848 background with a white title and
 * the button_back icon. Back key presses go to AgentWeb first, so in-page history is walked before
 * the activity closes. Pause, resume and destroy are passed on to AgentWeb's lifecycle, and these
 * calls use mAgentWeb, which onCreate creates.
 */
package com.fenvilia.order.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.fenvilia.order.R;
import com.fenvilia.order.util.StringUtil;

public class WebViewActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.title_line)
  View titleLine;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.root_title)
  RelativeLayout rootTitle;
  @BindView(R.id.content)
  FrameLayout content;
  Bundle bundle;

  AgentWeb mAgentWeb;

  private String URL = "";
  private String TITLE = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    ButterKnife.bind(this);
    bundle = getIntent().getExtras();
    // The divider under the title bar is always hidden on this screen.
    titleLine.setVisibility(View.GONE);
    if (bundle != null) {
      // A missing key keeps the empty default.
      URL = bundle.getString("URL", URL);
      // Unlike URL, a missing title leaves TITLE null rather than empty.
      TITLE = bundle.getString("TITLE");
    }
    // The special title-bar styling depends only on the title text, so a caller gets it by passing
    // the integral_rule string as TITLE.
    if (StringUtil.equals(TITLE, this.getString(R.string.integral_rule))){
      rootTitle.setBackgroundResource(R.drawable.bg_ff4848);
      ivBack.setImageResource(R.drawable.button_back);
      if (tvTitle!=null){
        tvTitle.setText(TITLE);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
      }
    }
    if (URL != null) {
      // AgentWeb fills the content frame and shows its default loading indicator before loading
      // URL.
      mAgentWeb = AgentWeb.with(this)//传入Activity
        .setAgentWebParent(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        .useDefaultIndicator()
        .createAgentWeb()
        .ready()
        .go(URL);
    }

  }

  @OnClick(R.id.iv_back)
  public void onViewClicked(View view) {
    int vId = view.getId();
    if (vId == R.id.iv_back) {
      finish();
    }
  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // If AgentWeb consumes the key, for example by going back a page, the activity does not get
    // the back press and stays open.
    if (mAgentWeb.handleKeyEvent(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    mAgentWeb.getWebLifeCycle().onPause();
    super.onPause();

  }

  @Override
  protected void onResume() {
    mAgentWeb.getWebLifeCycle().onResume();
    super.onResume();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // AgentWeb's web view is torn down only after the base class has finished its own destroy.
    mAgentWeb.getWebLifeCycle().onDestroy();
  }
}
