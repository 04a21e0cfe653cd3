/*
 * Recommendation screen where the driver shares an invite link or opens it as a page. Both
 * clickable views record which one was tapped and ask the presenter to load the share data;
 * shareRecommend then builds the link and either opens StrokeshareActivity or shares it through
 * ShareUtil.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.RecommendPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.RecommendBean;
import cn.seldenor.ezcx.client.apublic.ui.StrokeshareActivity;
import cn.seldenor.ezcx.client.apublic.utils.ShareUtil;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import com.umeng.socialize.UMShareAPI;

public class RecommendActivity extends BaseActivity<RecommendActivity, RecommendPresenter> {

    @Bind(R.id.recommend_btn_share)
    TextView recommendBtnShare;

    // Set by the invitation-page view: the loaded link is opened in a page instead of shared.
    private boolean showInvitePage;

    @OnClick({R.id.recommend_btn_share, R.id.tv_invite})
    public void onClick(View v) {
        // The flag is set before the load starts, so it reflects the latest tap when
        // shareRecommend runs.
        showInvitePage = v.getId() == R.id.tv_invite;
        switch (v.getId()) {
            case R.id.recommend_btn_share:
            case R.id.tv_invite:
                presenter.loadRecommend();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, since the binder looks up both view ids and requires
        // them to exist.
        ButterKnife.bind(this);
        setTitleBar(R.string.my_recommend, "", false, 0, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    public void shareRecommend(RecommendBean.DataBean dataBean) {
        // The stored uid becomes the last path segment, e.g. a share URL ending in /invite with
        // uid 57 gives /invite/57; without a stored uid the segment is 0.
        String url = dataBean.getShare_url() + "/" + SharedPrefsUtils.getValue(this, "uid", 0);
        if (showInvitePage) {
            Intent intent = new Intent(this, StrokeshareActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            return;
        }
        ShareUtil.shareWebLink(this, dataBean.getShare_title(), dataBean.getShare_content(), url);
    }

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the Umeng share API so share screens launched from this
        // activity receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recomend_layout;
    }
}
