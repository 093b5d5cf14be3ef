/*
 * Shows one battle's data rows above a paged list of comments, all scrolled as a single
 * RecyclerView. The battle comes from newInstance's arguments or later from setBattle; initData
 * then fills the data list, sets which of the empty view, expand bar and note button are visible,
 * and asks for the first comment page. getComments pages through HttpRequest using pageNo and
 * loadGeneration, which setBattle and onActivityResult also touch, so a reset to page 1 makes late
 * replies from an earlier load be ignored. ll_header is moved into the comment adapter as its
 * header, which is why getScrollableView returns clv_note.
 */
package com.fensazo.mobile.view.event.dating.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrollablelayout.ScrollableHelper;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseFragment;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.dating.Battle;
import com.fensazo.mobile.http.entity.dating.BattleFullData;
import com.fensazo.mobile.http.entity.home.BookCommentReplyEntity;
import com.fensazo.mobile.http.entity.home.BookReplyInfo;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfCommentActivity;
import com.fensazo.mobile.view.event.challenge.adapter.ChallengeCommentAdapter;
import com.fensazo.mobile.view.event.dating.adapter.DatingDataAdapter;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约读的数据信息
 */
public class DatingDataFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Bundle key that newInstance writes the serialized Battle under and onCreate reads it back
     * from.
     */
    private static final String EXTRA_DATE = "battle";

    /**
     * Comments asked for per page; a reply shorter than this turns load-more off.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.clv_dating_data)
    RecyclerView clv_dating_data;
    @BindView(R.id.rl_extend)
    RelativeLayout rl_extend;
    @BindView(R.id.rl_note_tip)
    RelativeLayout rl_note_tip;
    @BindView(R.id.clv_note)
    RecyclerView clv_note;
    @BindView(R.id.iv_note)
    ImageView iv_note;
    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.tv_note_tip)
    TextView tv_note_tip;
    @BindView(R.id.v_extend_line)
    View v_extend_line;

    /**
     * Next comment page to request; raised after each successful reply and reset to 1 by setBattle
     * and onActivityResult.
     */
    private int pageNo = 1;
    /**
     * Set only by hideNote and never cleared here; once true, getComments sends no request and
     * initCurrentView leaves views as they are.
     */
    private boolean isHideNote;
    /**
     * Set by setBattle when the battle has no challenger, so a comment response keeps the note
     * header hidden.
     */
    private boolean noChallenger;
    /**
     * Raised with each page-1 request. A response from an older generation is dropped.
     */
    private int loadGeneration;
    /**
     * Server total from the last reply, lowered by the adapter's delete callback so the header
     * count follows deletions without a reload.
     */
    private int commentCount;

    private DatingDataAdapter datingDataAdapter;
    private ChallengeCommentAdapter commentAdapter;

    private Battle battle;
    /**
     * List handed to commentAdapter; cleared on a page-1 reply and appended to on each page.
     */
    private List<BookReplyInfo> commentList = new ArrayList<>();
    /**
     * List handed to datingDataAdapter; holds all of the battle's data rows, only the first after
     * a page-1 reply with comments, or only getLastBattleData after hideNote.
     */
    private List<BattleFullData> battleFullDataList = new ArrayList<>();

    /**
     * Puts the Battle in the arguments so it outlives recreation of the fragment; Battle must be
     * Serializable for putSerializable.
     */
    public static DatingDataFragment newInstance(Battle battle) {
        DatingDataFragment fragment = new DatingDataFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_DATE, battle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            battle = (Battle) getArguments().getSerializable(EXTRA_DATE);
        }
    }

    @Override
    protected View getLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dating_data, container, false);
    }

    @Override
    protected void initData() {
        // setListView runs before the info check so both adapters and the header exist even for a
        // battle without info.
        setListView();
        // A battle without info stops here: no visibility changes and no comment request.
        if (battle.getBattleInfo() == null) return;
        initCurrentView();
        getComments();
    }

    /**
     * With battle info and notes not hidden, hides the empty view, shows the expand bar only if
     * the battle has data rows, and shows the note button unless the status is 100.
     */
    private void initCurrentView() {
        setEmptyTip();
        if (battle.getBattleInfo() == null) {
            UIUtils.goneViews(rl_extend, rl_note_tip);
            UIUtils.showViews(empty);
        } else if (battle.getBattleInfo() != null && !isHideNote) {
            UIUtils.goneViews(empty);
            if (battle.getBattleFullDataList().size() > 0) UIUtils.showViews(rl_extend);
            else UIUtils.goneViews(rl_extend);
            if (battle.getBattleInfo().getStatus() != 100) UIUtils.showViews(iv_note);
            else UIUtils.goneViews(iv_note);
        }
    }

    /**
     * Picks the empty-view text by status: one for 100, one for 1000, a default for any other;
     * battle info must be non-null.
     */
    private void setEmptyTip() {
        if (battle.getBattleInfo().getStatus() == 100) {
            empty.setTips("活动暂未开始");
        } else if (battle.getBattleInfo().getStatus() == 1000) {
            empty.setTips("活动明天开始");
        } else {
            empty.setTips("暂无约读");
        }
    }

    /**
     * Builds both adapters once and refreshes their contents on every call, so setBattle can run
     * it again through initData.
     */
    private void setListView() {
        // Building the comment adapter only once keeps its load-more and delete listeners from
        // being registered twice.
        if (commentAdapter == null) {
            commentAdapter = new ChallengeCommentAdapter(commentList, this, ChallengeCommentAdapter.TYPE_DATING);
            clv_note.setLayoutManager(new LinearLayoutManager(getContext()));
            clv_note.setAdapter(commentAdapter);
            commentAdapter.setEnableLoadMore(true);
            commentAdapter.setLoadMoreView(new LoadMoreFooterView());
            commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getComments();
                }
            }, clv_note);
            // Keeps the header count in step when the adapter removes a comment; the guard stops
            // it from going below zero.
            commentAdapter.setAdapterListener(new ChallengeCommentAdapter.AdapterListener() {
                @Override
                public void delete() {
                    if (commentCount > 0) {
                        commentCount--;
                        tv_note_tip.setText("留言列表·" + commentCount);
                    }
                }
            });
        }

        // ll_header is taken out of the root layout because a view can have only one parent; the
        // header-count check keeps it from being added to the adapter a second time.
        rl_root.removeView(ll_header);
        if (commentAdapter.getHeaderLayoutCount() == 0) {
            commentAdapter.addHeaderView(ll_header);
            commentAdapter.notifyDataSetChanged();
        }
        // A blank footer view is added only while the adapter has none.
        if (commentAdapter.getFooterLayoutCount() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.footer_white_view, null);
            commentAdapter.addFooterView(view);
            commentAdapter.notifyDataSetChanged();
        }
        // Built with the first battle; later battles reach it through setBattle on the adapter
        // below.
        if (datingDataAdapter == null) {
            clv_dating_data.setLayoutManager(new LinearLayoutManager(getContext()));
            datingDataAdapter = new DatingDataAdapter(battleFullDataList, battle);
            clv_dating_data.setAdapter(datingDataAdapter);
        }
        // Refills the same list instance that was passed to the adapter; the divider shows only
        // when there is at least one row.
        if (battle.getBattleFullDataList() != null) {
            battleFullDataList.clear();
            battleFullDataList.addAll(battle.getBattleFullDataList());
            datingDataAdapter.notifyDataSetChanged();
            v_extend_line.setVisibility(battleFullDataList.size() > 0 ? View.VISIBLE : View.GONE);
        }
        datingDataAdapter.setBattle(battle);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the next page; with no battle info or notes hidden it only toggles the empty view,
     * shown when there is no info or no data row.
     */
    private void getComments() {
        if (battle.getBattleInfo() == null || isHideNote) {
            if (battle.getBattleInfo() == null || battleFullDataList.isEmpty()) {
                UIUtils.showViews(empty);
            } else {
                UIUtils.goneViews(empty);
            }
            return;
        }
        // Only a page-1 load opens a new generation; load-more pages share it. Example:
        // loadGeneration is 3, setBattle resets pageNo and the next call makes it 4, so a reply
        // tagged 3 returns early.
        if (pageNo == 1) loadGeneration++;
        final int generation = loadGeneration;
        new HttpRequest<BookCommentReplyEntity>() {

            @Override
            public String createJson() {
                Map map = new HashMap<String, Object>();
                map.put("resource_id", battle.getBattleInfo().getId());
                map.put("resource_type", 4);
                map.put("page_no", pageNo);
                map.put("page_size", PAGE_SIZE);
                return JSON.toJSONString(map);
            }

            @Override
            protected void onSuccess(BookCommentReplyEntity data) {
                super.onSuccess(data);
                // A reply from a superseded load neither clears nor appends to the current list.
                if (generation != loadGeneration) return;
                if (pageNo == 1) {
                    commentList.clear();
                    // The note header shows only when the status is not 100 and the battle has a
                    // challenger.
                    if (battle.getBattleInfo() != null && battle.getBattleInfo().getStatus() != 100 && !noChallenger) {
                        UIUtils.showViews(rl_note_tip);
                    }
                    // With no comments, the expand bar hides and the empty view shows only when
                    // there are no data rows and the status is 100.
                    if (data.getData().isEmpty()) {
                        rl_extend.setVisibility(View.GONE);
                        if (battleFullDataList.isEmpty() && battle.getBattleInfo().getStatus() == 100) {
                            UIUtils.showViews(empty);
                        } else {
                            UIUtils.goneViews(empty);
                        }
                    } else {
                        UIUtils.goneViews(empty);
                        // With comments and more than one data row, the data list shrinks to its
                        // first row and the expand bar appears; example: 3 rows become 1, and
                        // tapping the bar restores all 3 from the battle.
                        if (battleFullDataList.size() > 1) {
                            rl_extend.setVisibility(View.VISIBLE);
                            BattleFullData battleFullData = battleFullDataList.get(0);
                            battleFullDataList.clear();
                            battleFullDataList.add(battleFullData);
                            datingDataAdapter.notifyDataSetChanged();
                        } else {
                            rl_extend.setVisibility(View.GONE);
                        }
                    }
                }
                commentAdapter.loadMoreComplete();
                // Example: 10 comments keep load-more on, 7 turn it off.
                commentAdapter.setEnableLoadMore(data.getData().size() >= PAGE_SIZE);
                commentList.addAll(data.getData());

                // pageNo moves only here, so after a failed reply the next request asks for the
                // same page again.
                pageNo++;
                commentAdapter.notifyDataSetChanged();

                // The server total replaces any count lowered by local deletions.
                commentCount = data.getPaginator().getTotalCount();
                tv_note_tip.setText("留言列表·" + data.getPaginator().getTotalCount());
            }
        }.start(HomeService.class, "queryBookReplys");
    }

    @OnClick(R.id.iv_note)
    protected void makeNote() {
        // Opens the comment editor for a result with the battle id and resource type 4, the type
        // used in the comment query; the result comes back in onActivityResult.
        ChallengeSelfCommentActivity.startForResult(this, String.valueOf(battle.getBattleInfo().getId()), String.valueOf(4), null);
    }

    @OnClick(R.id.rl_extend)
    protected void extendData() {
        // Puts every data row back, undoing the trim made on a page-1 reply, and hides the bar.
        battleFullDataList.clear();
        battleFullDataList.addAll(battle.getBattleFullDataList());
        datingDataAdapter.notifyDataSetChanged();
        rl_extend.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When both request and result codes are 1, reloads comments from page 1, which also opens
        // a new generation.
        if (requestCode == 1 && resultCode == 1) {
            pageNo = 1;
            getComments();
        }
    }

    @Override
    public View getScrollableView() {
        // The header and comments both live in clv_note, so it is the view the outer layout
        // scrolls.
        return clv_note;
    }

    /**
     * A battle without info is ignored and the current one stays. Otherwise it is stored, the
     * missing-challenger flag is recorded, paging resets and initData reloads from page 1.
     */
    public void setBattle(Battle battle) {
        if (battle.getBattleInfo() == null) return;
        this.battle = battle;
        noChallenger = battle.getChallenger() == null;
        pageNo = 1;
        initData();
        // initCurrentView never changes rl_note_tip, so it is hidden here; the reply path checks
        // noChallenger to keep it hidden.
        if (battle.getChallenger() == null) rl_note_tip.setVisibility(View.GONE);
    }

    /**
     * Switches to a single-row view: hides the expand bar and note header, sets isHideNote so
     * later loads skip comments, and shows only getLastBattleData when the battle has data rows.
     */
    public void hideNote() {
        UIUtils.goneViews(rl_extend, rl_note_tip);
        isHideNote = true;
        if (battle.getBattleFullDataList() != null) {
            battleFullDataList.clear();
            battleFullDataList.add(battle.getLastBattleData());
            datingDataAdapter.notifyDataSetChanged();
        }
    }
}
