/*
 * Lets a logged-in user pick up to three books from category tabs, shows the picks in a horizontal
 * strip, and submits their IDs. start checks login and passes a tab index, a mode and, optionally,
 * the current books. initView seeds the selection and the strip, and initData loads the categories
 * and builds one selection fragment per tab. Each change goes through addSelectBook or the strip's
 * close button and is followed by refreshView. complete sends the sorted, comma-joined IDs
 * according to the mode and returns RESULT_OK on success.
 */
package com.fensazo.mobile.view.event.snatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.base.BaseFragmentPagerAdapter;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.common.utils.UIUtils;
import com.fensazo.mobile.http.entity.enums.BookCatalogRootEnum;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.snatch.CategoryInfo;
import com.fensazo.mobile.view.event.snatch.adapter.SnatchTargetBookAdapter;
import com.fensazo.mobile.view.event.snatch.entity.CatalogRequest;
import com.fensazo.mobile.view.event.snatch.fragment.SnatchSelectBookFragment;
import com.fensazo.mobile.view.login.activity.SignInActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SnatchSelectBookActivity extends BaseActivity {

    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_SELECT_BOOKS = "selectedBooks";
    private static final String EXTRA_TYPE = "type";

    @BindView(R.id.tab_content)
    TabLayout tab_content;

    @BindView(R.id.vp_content)
    ViewPager vp_content;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @BindView(R.id.clv_select_book)
    RecyclerView clv_select_book;

    @BindView(R.id.tv_max_tip)
    TextView tv_max_tip;

    /**
     * The list of current picks is handed to the strip adapter and to every fragment; it is
     * changed in place and never reassigned.
     */
    private List<BookInfo> selectedBooks = new ArrayList<>();
    private SnatchTargetBookAdapter targetBookAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Sorted ID string of the books passed in at launch, or empty when none were passed; in mode
     * 0, complete compares against it to skip unchanged submissions.
     */
    private String orginalStr;//原本的书籍

    private int index;
    /**
     * Submission mode: 0 calls updateBooks, 1 calls CrashCoinBooks, and any other value makes
     * complete send nothing.
     */
    private int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_snatch_select_book;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        index = getIntent().getIntExtra(EXTRA_INDEX,0);
        type = getIntent().getIntExtra(EXTRA_TYPE,0);

        List<BookInfo> bookInfoList = (List<BookInfo>) getIntent().getSerializableExtra(EXTRA_SELECT_BOOKS);
        // createIdStrByBooks sorts the passed list in place, so the selection also starts in
        // ascending ID order.
        orginalStr = createIdStrByBooks(bookInfoList);

        if (bookInfoList != null){
            selectedBooks.addAll(bookInfoList);
        }

        setList();
        refreshView();
    }

    @Override
    protected void initData() {
        // Loads the categories under the fixed catalog root; a null result shows an error toast
        // and closes the screen, while an empty list leaves no tabs.
        CatalogRequest.menuList(1, 20, BookCatalogRootEnum.ROOT_TTDJ.getCode(),
                categoryInfos -> {
                    if (categoryInfos != null){
                        setFragment(categoryInfos);
                    }else {
                        ToastUtils.showSingleToast("参数错误，请稍后重试");
                        finish();
                    }
                });
    }

    private void setList(){
        clv_select_book.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false));
        targetBookAdapter = new SnatchTargetBookAdapter(selectedBooks);
        clv_select_book.setAdapter(targetBookAdapter);
        targetBookAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_close){
                // Removal uses the tapped adapter position as an index into selectedBooks.
                selectedBooks.remove(position);
                refreshView();
            }
        });
    }

    private void setFragment(List<CategoryInfo> categoryInfos){
        List<String> titles = new ArrayList<>();

        for (CategoryInfo categoryInfo : categoryInfos){
            titles.add(categoryInfo.getName());
            fragments.add(SnatchSelectBookFragment.newInstance(categoryInfo.getCode()));
        }
        String[] stitles = new String[titles.size()];
        vp_content.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(),titles.toArray(stitles),fragments));
        tab_content.setupWithViewPager(vp_content);
        UIUtils.resetTabWidth(tab_content);
        vp_content.setCurrentItem(index);

        // Every fragment gets the shared selection and the same toggle callback, so a tap in any
        // tab updates the strip and the bottom bar.
        for (int i = 0;i < fragments.size();i++){
            ((SnatchSelectBookFragment)fragments.get(i)).setSelectedBooks(selectedBooks);
            ((SnatchSelectBookFragment)fragments.get(i)).setSelectListener(bookInfo -> {
                addSelectBook(bookInfo);
                refreshView();
            });
        }
    }

    private void addSelectBook(BookInfo bookInfo){
        // Tapping a selected book removes it; a new book is refused with a toast once three are
        // picked, so a fourth tap leaves the count at 3. Matching relies on BookInfo's equals.
        if (selectedBooks.contains(bookInfo)){
            selectedBooks.remove(bookInfo);
        }else {
            if (selectedBooks.size() >= 3){
                ToastUtils.showSingleToast("最多选3本");
                return;
            }
            selectedBooks.add(bookInfo);
        }
    }

    private void refreshView(){
        targetBookAdapter.notifyDataSetChanged();
        // Only the first two fragments are resynced, and only while attached; fragments past index
        // 1 are not updated here.
        if (!fragments.isEmpty() && fragments.get(0).isAdded())
            ((SnatchSelectBookFragment)(fragments.get(0))).setSelectedBooks(selectedBooks);

        if (fragments.size() > 1 && fragments.get(1).isAdded())
            ((SnatchSelectBookFragment)(fragments.get(1))).setSelectedBooks(selectedBooks);

        if (!selectedBooks.isEmpty()){
            UIUtils.showViews(rl_bottom);
            // The tip shows with exactly one pick and hides at two or three; the whole bottom bar
            // hides when nothing is picked.
            if (selectedBooks.size() == 1){
                UIUtils.showViews(tv_max_tip);
            }else {
                UIUtils.goneViews(tv_max_tip);
            }
        }else {
            UIUtils.goneViews(rl_bottom);
        }
    }

    @OnClick(R.id.tv_complete)
    protected void complete(){
        if (selectedBooks.isEmpty()){
            ToastUtils.showSingleToast("请至少选择一本书籍");
            return;
        }

        // A copy is sorted so the on-screen order of picks stays as the user chose it.
        String idStr = createIdStrByBooks(new ArrayList<>(selectedBooks));

        if (type == 0){
            // With no starting books, any non-empty selection is sent; otherwise it is sent only
            // if its ID string differs, so an original "3,7" against a new "3,7" gives the
            // no-change toast.
            if (TextUtils.isEmpty(orginalStr)){
                CatalogRequest.updateBooks(idStr, isAddBook -> {
                    // On a failed request the screen stays open, so the user can retry.
                    if (isAddBook) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }else {
                if (!orginalStr.equalsIgnoreCase(idStr)){
                    CatalogRequest.updateBooks(idStr, isAddBook -> {
                        if (isAddBook) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }else {
                    ToastUtils.showSingleToast("书籍未做任何变更");
                }
            }
        } else if (type == 1) {
            CatalogRequest.CrashCoinBooks(idStr, isAddBook -> {
                if (isAddBook){
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    /**
     * 根据选中的书籍生成字符串
     * @param selectedBooks 选择的书籍
     */
    private String createIdStrByBooks(List<BookInfo> selectedBooks){
        if (selectedBooks != null && !selectedBooks.isEmpty()) {
            // Ascending by ID, so the same set yields the same string whatever the pick order: IDs
            // 12, 3 and 7 become "3,7,12" once the trailing comma is cut.
            Collections.sort(selectedBooks, (o1, o2) -> o1.getBookId() > o2.getBookId() ? 1 : -1);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0;i < selectedBooks.size();i++){
                stringBuilder.append(selectedBooks.get(i).getBookId() + ",");
            }
            String result = stringBuilder.toString();
            return result.substring(0, result.length() - 1);
        }else {
            return "";
        }
    }

    /**
     * Without a logged-in user, the sign-in screen opens and the picker is not started; this
     * overload starts with no preselected books.
     */
    public static void start(Activity activity, int index, int requestCode, int type){
        if (AppCache.getUserEntity() == null){
            SignInActivity.start(activity);
            ToastUtils.showSingleToast("请先登录");
        }else {
            Intent intent = new Intent(activity,SnatchSelectBookActivity.class);
            intent.putExtra(EXTRA_INDEX,index);
            intent.putExtra(EXTRA_TYPE,type);
            activity.startActivityForResult(intent,requestCode);
        }
    }

    public static void start(Activity activity, int index, List<BookInfo> bookInfoList, int requestCode, int type){
        if (AppCache.getUserEntity() == null){
            SignInActivity.start(activity);
            ToastUtils.showSingleToast("请先登录");
        }else {
            Bundle bundle = new Bundle();
            // The list must be Serializable at runtime for this cast to succeed; initView reads it
            // back under EXTRA_SELECT_BOOKS.
            bundle.putSerializable(EXTRA_SELECT_BOOKS, (Serializable) bookInfoList);
            Intent intent = new Intent(activity,SnatchSelectBookActivity.class);
            intent.putExtras(bundle);
            intent.putExtra(EXTRA_INDEX,index);
            intent.putExtra(EXTRA_TYPE,type);
            activity.startActivityForResult(intent,requestCode);
        }
    }
}
