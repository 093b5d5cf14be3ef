/*
 * Lets the user choose chapters of one book and rent them out. initView reads the book id from the
 * intent, loads the rule text from the user's level privileges and loads the book's name for the
 * toolbar. The list base class then calls reqList page by page, which fills rentOutModels through
 * BookInfoReq.getRentChapter. Selection state lives in RentOutAdapter: its listener rewrites the
 * rent button with the chapter count, and updateSelectAll flips select-all mode. rentOut sends
 * either the chosen chapter numbers or the all flag, and closes the screen on success.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.base.ListBaseActivity;
import com.fensazo.mobile.common.utils.ConvertUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.buy.ChapterBuyActivity;
import com.fensazo.mobile.view.person.activity.user.BookInfoReq;
import com.fensazo.mobile.view.person.activity.user.UserLevelInfo;
import com.fensazo.mobile.view.person.adapter.RentOutAdapter;
import com.fensazo.mobile.view.person.model.RentSysConfigModel;
import com.fensazo.mobile.widget.NewToolBar;

import java.util.ArrayList;
import java.util.List;

public class RentOutActivity extends ListBaseActivity {


    @BindView(R.id.rent_out_toolbar)
    NewToolBar      rentOutToolbar;
    @BindView(R.id.tv_rule)
    TextView        tv_rule;
    @BindView(R.id.rend_out_list)
    RecyclerView    rendOutList;
    @BindView(R.id.rent_out)
    Button          rent_out;


    /**
     * Chapters shown in the list; the adapter is built over this list in initAdapter, and reqList
     * refills it.
     */
    private List<ChapterInfo> rentOutModels = new ArrayList<>();

    /**
     * Request code passed to ChapterBuyActivity when a purchase starts from the toolbar action.
     */
    private static final int    REQ_BUY_BOOK      = 1;
    public static final  String EXTRA_BOOK_ID     = "bookId";
    private              int    bookId;
    private RentOutAdapter mRentOutAdapter;
    private BookInfo       reqBookInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_rend_out;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 0 is both the default for a missing extra and the value treated as invalid.
        bookId = getIntent().getIntExtra(EXTRA_BOOK_ID, 0);
        if (bookId == 0) {
            ToastUtils.showSingleToast("请传入正确的书籍");
            // The return keeps the rule and book requests from starting on a screen that is
            // already closing.
            finish();
            return;
        }
        getRule();
        BookInfoReq.getBookInfo(bookId, bookInfo -> {
            reqBookInfo = bookInfo;
            rentOutToolbar.setTitle(bookInfo.getName());
            // The right toolbar action first fetches the book's first chapter. It opens the
            // purchase screen only when a chapter comes back.
            rentOutToolbar.setRightOnClickListener(v -> BookInfoReq.getFirstChapterInfo(bookInfo.getId(), chapterInfo -> {
                if (chapterInfo != null){
                    ChapterBuyActivity.start(this, bookInfo, chapterInfo, REQ_BUY_BOOK);
                }
            }));
        });

    }

    private void getRule() {
        UserLevelInfo.getInstance().getLevelInfo(levelInfo -> {
            // The rule text is set only when the level info, its privilege and both privilege
            // values are present; otherwise tv_rule keeps its layout text.
            if (levelInfo != null && levelInfo.getPrivilege() != null && levelInfo.getPrivilege().getRentNumLimit() != null
                    && levelInfo.getPrivilege().getRentProfitRatio() != null) {
                RentSysConfigModel rentSysConfigModel = new RentSysConfigModel();
                rentSysConfigModel.setTotalRentCount(levelInfo.getPrivilege().getRentNumLimit());
                // The ratio is scaled to a whole percent, so 0.5 becomes 50; the int cast drops
                // any fraction.
                rentSysConfigModel.setIncomeRate((int) (levelInfo.getPrivilege().getRentProfitRatio() * 100.0F));
                // The price percent is fixed at 20 instead of being read from the level info.
                rentSysConfigModel.setPricePercent(20);
                tv_rule.setText(rentSysConfigModel.getSysConfigInfo());
            }
        });
    }

    public static void start(Context context, int bookId) {
        Intent starter = new Intent(context, RentOutActivity.class);
        starter.putExtra(EXTRA_BOOK_ID, bookId);
        context.startActivity(starter);
    }

    /**
     * The new state comes from the button's own label. "全选" (select all) switches both labels to
     * their all-select forms, and any other text switches them back. The adapter flag is then
     * inverted, so the label and the flag must start in step.
     */
    public void updateSelectAll(View view) {
        Button button = (Button) view;
        if (button.getText().toString().equalsIgnoreCase("全选")) {
            button.setText("取消全选");
            rent_out.setText("全部出租");
        } else {
            button.setText("全选");
            rent_out.setText("出租");
        }
        mRentOutAdapter.setIsAllSelect(!mRentOutAdapter.isAllSelect());
    }

    public void rentOut(View view) {
        // With no adapter yet or nothing selected, the method only shows a toast asking the user
        // to pick chapters.
        if (mRentOutAdapter == null || mRentOutAdapter.getSelectChapter().isEmpty()) {
            ToastUtils.showSingleToast("请选择出租章节");
            return;
        }
        StringBuilder record_sn = new StringBuilder();
        // In all-select mode record_sn stays empty, and the flag alone tells the request to rent
        // every chapter.
        if (!mRentOutAdapter.isAllSelect()) {
            for (ChapterInfo chapterInfo : mRentOutAdapter.getSelectChapter()) {
                record_sn.append(chapterInfo.getChapterNo()).append(",");
            }
            // Drops the trailing comma, so chapters 3, 5 and 8 give "3,5,8," and then "3,5,8". The
            // emptiness check above makes sure there is at least one comma to drop.
            record_sn.deleteCharAt(record_sn.length() - 1);
        }

        LoadingDialog dialog = new LoadingDialog(mContext);
        dialog.show();
        // The dialog is dismissed on both outcomes. Only success closes the screen, so after a
        // failure the selection stays for another try.
        BookInfoReq.rentOutBook(bookId, record_sn.toString(), mRentOutAdapter.isAllSelect(), isSuccess -> {
            dialog.dismiss();
            if (isSuccess){
                finish();
            }
        });
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return rendOutList;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        mRentOutAdapter = new RentOutAdapter(rentOutModels);
        // A footer row is added below the chapters.
        View footView = LayoutInflater.from(mContext).inflate(R.layout.footer_white_view, null);
        mRentOutAdapter.setFooterView(footView);
        // Each selection change rewrites the rent button; for example, 3 chapters give "出租 (3章)".
        mRentOutAdapter.setSelectListener(num -> rent_out.setText("出租 (" + num + "章)"));
        return mRentOutAdapter;
    }

    /**
     * Left empty, so an empty chapter list shows no extra view.
     */
    @Override
    protected void listEmpty() {
    }

    @Override
    protected void reqList(final int pageNo, final int pageSize) {
        // A null result is ignored: the list is unchanged and setReqListSuccess is not called.
        BookInfoReq.getRentChapter(bookId, pageNo, pageSize, chapterList -> {
            if (chapterList != null){
                // Whether to clear depends on the base class's getPageNo(), not on the pageNo
                // argument.
                if (getPageNo() == 1) rentOutModels.clear();
                if (!chapterList.isEmpty()) rentOutModels.addAll(chapterList);
                setReqListSuccess(ConvertUtils.toObject(chapterList));
            }
        });
    }
}
