/*
 * Builds the read card purchase screen. It embeds a ReadCardBuyFragment in the read_card_fragment
 * container and loads a rich-text description into the RichTextView. The description comes from
 * HomeService "querySystemParam", keyed by "richtext_readcard_description". When the child reports
 * a purchase, the host activity is finished with RESULT_OK. A loading layout covers the scroll
 * view, and its error button reruns both this fragment's request and the child's initData. The
 * all_record view opens UserCardTicketActivity.
 */
package com.fensazo.mobile.view.person.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.FragmentUtil;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.SysParamEntity;
import com.fensazo.mobile.view.person.activity.UserCardTicketActivity;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;
import com.fensazo.mobile.widget.richedit.RichTextView;

import java.util.HashMap;
import java.util.Map;

public class BuyReadCardFragment extends BaseFragment {


    @BindView(R.id.slv_root)NestedScrollView slv_root;
    @BindView(R.id.read_card_fragment)
    FrameLayout read_card_fragment;
    @BindView(R.id.read_card_rich_text_view)
    RichTextView read_card_rich_text_view;

    private DefaultLoadingLayout loadingLayout;
    private ReadCardBuyFragment buyFragment;

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_read_card, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        // The buy listener is set before the child is attached, so it is in place whenever the
        // child reports back.
        buyFragment = ReadCardBuyFragment.newInstance();
        buyFragment.setBuyListener(result -> {
            // The result value is ignored; any callback finishes the host activity with RESULT_OK.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        });
        // The child is placed in the read_card_fragment container inside this fragment's layout.
        FragmentUtil.relace(this, buyFragment, R.id.read_card_fragment);

        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), slv_root);
        loadingLayout.setErrorButtonListener(view -> {
            // The retry reloads the description here and asks the child to reload its own data as
            // well.
            initData();
            buyFragment.initData();
        });
    }

    @Override
    protected void initData() {
        // Does not call super.initData(); only the description request is started here.
        getReadCardIntro();
    }

    @OnClick(R.id.all_record)
    protected void CheckAll() {
        // Passes 1 as the second argument to UserCardTicketActivity.start.
        UserCardTicketActivity.start(getContext(), 1);
    }

    public static BuyReadCardFragment newInstance() {
        BuyReadCardFragment fragment = new BuyReadCardFragment();
        return fragment;
    }

    //readCard简介
    private void getReadCardIntro(){
        new HttpRequest<SysParamEntity>(){
            @Override
            public String createJson() {
                Map param = new HashMap();
                // The name key selects which system parameter the server returns; its value is
                // HTML for the RichTextView.
                param.put("name", "richtext_readcard_description");
                return new Gson().toJson(param);
            }

            @Override
            protected void onSuccess(SysParamEntity data) {
                super.onSuccess(data);
                // The loading view is dismissed before the HTML is rendered. The code reads
                // data.getData().getValue() with no null check.
                loadingLayout.onDone();
                read_card_rich_text_view.showHtmlText(data.getData().getValue());
            }

            @Override
            protected void onFail(int errorCode, String message, BaseEntity data) {
                super.onFail(errorCode, message, data);
                // Shows the error view, whose button reruns this request and the child's initData.
                loadingLayout.onError();
            }
        }.start(HomeService.class, "querySystemParam");
    }
}
