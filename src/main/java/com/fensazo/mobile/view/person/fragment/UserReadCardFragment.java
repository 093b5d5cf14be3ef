/*
 * Shows the user's electronic reading cards as a paged list below a header with the count of
 * unexpired cards. A purchase fragment is embedded in fl_buy only while that count is zero.
 * reqList converts each row with PersonConvert and appends it to readCards, the list the adapter
 * reads. After a purchase, the buy fragment's listener clears the list, restarts paging and
 * fetches the count again, which decides once more whether the buy panel shows. The loading layout
 * over slv_root covers the screen until the first page answers and offers a retry.
 */
package com.fensazo.mobile.view.person.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.ListBaseFragment;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.FragmentUtil;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BaseWithIdEntity;
import com.fensazo.mobile.http.entity.user.UserReadCardEntity;
import com.fensazo.mobile.view.event.web.CommonWebActivity;
import com.fensazo.mobile.view.person.adapter.ReadCardAdapter;
import com.fensazo.mobile.view.person.convert.PersonConvert;
import com.fensazo.mobile.view.person.entity.ReadCard;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.loading.DefaultLoadingLayout;
import com.fensazo.mobile.widget.loading.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的电子读书卡列表
 */
public class UserReadCardFragment extends ListBaseFragment {

    @BindView(R.id.clv_content)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_unknown)
    ImageView iv_unknown;

    @BindView(R.id.fl_buy)
    FrameLayout fl_buy;

    @BindView(R.id.tv_effect_count)
    TextView tv_effect_count;

    @BindView(R.id.empty)
    EmptyView empty;

    @BindView(R.id.slv_root)
    ScrollableLayout slv_root;

    private DefaultLoadingLayout loadingLayout;

    /**
     * Created once in initView and reused each time the buy panel is shown, so showShowBuyView
     * depends on initView having run.
     */
    private ReadCardBuyFragment buyFragment;

    private ReadCardAdapter cardAdapter;

    private List<ReadCard> readCards = new ArrayList<>();

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_read_card, container, false);
    }

    @Override
    public void initView() {
        super.initView();

        slv_root.getHelper().setCurrentScrollableContainer(mRecyclerView);
        buyFragment = ReadCardBuyFragment.newInstance();
        // Only a true result reloads the list and count; a false one changes nothing.
        buyFragment.setBuyListener(new ReadCardBuyFragment.BuyListener() {
            @Override
            public void onBuy(boolean buy) {
                if (buy) {
                    // reqList only appends, so without this clear the fresh first page would be
                    // added after the old rows.
                    readCards.clear();
                    resetPageNo();
                    reqList(getPageNo(), getPageSize());
                    getRestReadCardCount();
                }
            }
        });
        loadingLayout = SmartLoadingLayout.createDefaultLayout(getContext(), slv_root);
        // Retry reloads the count, clears the shown cards, resets paging and asks for the first
        // page again.
        loadingLayout.setErrorButtonListener(view -> {
            initData();
            readCards.clear();
            resetPageNo();
            reqList(getPageNo(), getPageSize());
        });
    }

    @OnClick(R.id.iv_unknown)
    protected void UnkonwnClick() {
        // Opens the same intro web page path that the discount ticket screen uses.
        CommonWebActivity.start(getContext(), AppConst.getBaseUrl() + "coupon/couponIntro");
    }

    @Override
    protected void initData() {
        super.initData();
        getRestReadCardCount();
    }

    public static UserReadCardFragment newInstance() {
        return new UserReadCardFragment();
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void reqList(final int pageNo, final int pageSize) {
        new HttpRequest<UserReadCardEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("page_no", pageNo);
                map.put("page_size", pageSize);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserReadCardEntity entity) {
                super.onSuccess(entity);
                loadingLayout.onDone();
                List<ReadCard> cardList = new ArrayList<>();
                if (entity.getData() != null && !entity.getData().isEmpty()) {
                    for (UserReadCardEntity.DataBean dataBean : entity.getData()) {
                        ReadCard readCard = PersonConvert.convertReadCard(dataBean);
                        cardList.add(readCard);
                    }
                }

                // Pages are only appended here; any path that restarts from the first page clears
                // readCards before calling reqList.
                if (!cardList.isEmpty()) {
                    readCards.addAll(cardList);
                    empty.setVisibility(View.GONE);
                }
                setReqListSuccess(ConvertUtils.toObject(cardList));
            }

            @Override
            protected void onFail(int code, String message, BaseEntity entity) {
                super.onFail(code, message, entity);
                // A failed later page marks the load-more footer as failed; a failed first page
                // switches the screen to the error state with retry.
                if (pageNo > 1) {
                    cardAdapter.loadMoreFail();
                } else {
                    loadingLayout.onError();
                }
            }
        }.start(UserService.class, "queryReadCardList");
    }

    /**
     * Showing puts buyFragment into fl_buy, replacing any fragment already there, then makes the
     * container visible. Hiding only changes visibility, so the fragment stays in place.
     */
    private void showShowBuyView(boolean show) {
        if (show) {
            FragmentUtil.relace(this, buyFragment, R.id.fl_buy);
            fl_buy.setVisibility(View.VISIBLE);
        } else {
            fl_buy.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        cardAdapter = new ReadCardAdapter(readCards);
        return cardAdapter;
    }

    @Override
    protected void listEmpty() {
        empty.setVisibility(View.VISIBLE);
    }

    /*--------------------------data request------------------------------*/

    /**
     * 请求可用读书卡数
     */
    private void getRestReadCardCount() {
        new HttpRequest<BaseWithIdEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                // Asks for cards with expired set to 0. The returned data is the count as a
                // numeric string.
                map.put("expired", 0);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseWithIdEntity entity) {
                super.onSuccess(entity);
                tv_effect_count.setText("可用" + entity.getData() + "张读书卡");
                // The count string is parsed as an integer: "0" shows the buy panel, and any other
                // number, such as "3", hides it.
                if (Integer.parseInt(entity.getData()) == 0) {
                    showShowBuyView(true);
                } else {
                    showShowBuyView(false);
                }
            }

        }.start(UserService.class, "queryAvailableReadCard");
    }
}
