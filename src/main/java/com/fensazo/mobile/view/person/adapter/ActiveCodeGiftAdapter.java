/*
 * Renders each award granted by an activation code as one row in item_active_code_gift. For each
 * RedeemAward, convert resolves its type through EntityTypeEnum.fromCode and shows the type name
 * beside the award's display name. It also wires a detail button whose label and target screen
 * both depend on that same type.
 */
package com.fensazo.mobile.view.person.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.enums.EntityTypeEnum;
import com.fensazo.mobile.http.entity.user.RedeemAward;
import com.fensazo.mobile.view.main.activity.FavourActivity;
import com.fensazo.mobile.view.person.activity.BookCartActivity;
import com.fensazo.mobile.view.person.activity.RedPkgCenterActivity;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;

import java.util.List;

/**
 * 激活码赠送adapter
 */
public class ActiveCodeGiftAdapter extends BaseQuickAdapter<RedeemAward, BaseViewHolder> {

    private Activity activity;

    public ActiveCodeGiftAdapter(@Nullable List<RedeemAward> data, Activity activity) {
        super(R.layout.item_active_code_gift, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RedeemAward item) {

        // The row text is "type name:display name", for example the enum's name, then a colon,
        // then the award's own display name.
        helper.setText(R.id.tv_content, EntityTypeEnum.fromCode(item.getType()).getName()
            + ":" + item.getDisplayName());
        // The type is resolved again on each click. Book lists open the cart screen with argument
        // 1, vouchers and read cards both open the favour screen, bonuses open the red-packet
        // center and VIP opens the VIP card screen; any other type only shows a toast.
        helper.getView(R.id.tv_check_detail).setOnClickListener(v -> {
            switch (EntityTypeEnum.fromCode(item.getType())) {
                case BOOK_LIST:
                    BookCartActivity.start(mContext, 1);
                    break;
                case VOUCHER:
                    FavourActivity.start(mContext);
                    break;
                case BONUS:
                    RedPkgCenterActivity.start(mContext, RedPkgCenterActivity.class);
                    break;
                case VIP:
                    VIPCardActivity.start(mContext);
                    break;
                case READCARD:
                    FavourActivity.start(mContext);
                    break;
                default:
                    ToastUtils.showSingleToast("未定义类型");

            }
        });
        helper.setText(R.id.tv_check_detail, getDispText(item.getType()));
    }

    /**
     * Vouchers, bonuses and read cards get the "立即使用" label, and every other type, VIP and book
     * lists included, gets "查看详情". So a VIP award reads "查看详情" while its click still opens the VIP
     * card screen.
     */
    private String getDispText(int code) {
        String disp;
        switch (EntityTypeEnum.fromCode(code)) {
            case VOUCHER:
                disp = "立即使用";
                break;
            case BONUS:
                disp = "立即使用";
                break;
            case READCARD:
                disp = "立即使用";
                break;
            default:
                disp = "查看详情";
        }
        return disp;
    }
}
