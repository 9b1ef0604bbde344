/*
 * Shows one fixed web page under the title "纪律监督" (discipline supervision), embedding an AgentWeb
 * browser with its default progress indicator into the bound mLlWeb container. initData builds and
 * loads the browser, the title bar's left button closes the screen, and the remaining BaseActivity
 * hooks do nothing here.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.just.library.AgentWeb;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;

public class WebShowActivity extends BaseActivity {
	@Bind(R.id.ll_web)
	LinearLayout mLlWeb;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_web_show);
	}

	@Override
	public void initData() {
		// Embeds the page into mLlWeb through AgentWeb
		AgentWeb.with(this)
				.setAgentWebParent(mLlWeb, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
				.useDefaultIndicator().defaultProgressBarColor().createAgentWeb().ready().go("http://m.discipline.example/index.jsp");
	}

	@Override
	public void initView() {

	}

	@Override
	public void initTitleBar() {
		TitleBar titleBar = new TitleBar(this);
		titleBar.setTitle("纪律监督").setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WebShowActivity.this.finish();
			}
		});
	}

	@Override
	public void initContent() {

	}

	@Override
	public void onMyClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds mLlWeb after super.onCreate; initData passes that field as the browser's parent.
		ButterKnife.bind(this);
	}
}
