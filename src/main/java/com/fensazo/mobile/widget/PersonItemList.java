/*
 * A titled row of up to four icon-and-label items whose images, labels, title and hiding style
 * come from XML attributes. Both constructors read the attributes, recycle the array and call
 * initViews. initViews inflates the layout, binds the title, items and their frames, and routes
 * each frame's click to this view. An item without a label is hidden as INVISIBLE or GONE per
 * hideType, and a click reports the item's label through OnPersonItemClick when one is set.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fensazo.mobile.R;

public class PersonItemList extends LinearLayout implements View.OnClickListener {

    /**
     * Inside this class the bare names INVISIBLE and GONE mean these attribute codes, 0 and 1, not
     * View's visibility constants, which are always written with the View prefix here.
     */
    private static final int INVISIBLE = 0x00;//隐藏，用于自适应
    private static final int GONE = 0x01;//隐藏，用于有值

    /**
     * Header view; hidden when showListTitle is false, otherwise given the title text.
     */
    private ListTitle mListTitle;


    private ImgText imgTxt1;
    private ImgText imgTxt2;
    private ImgText imgTxt3;
    private ImgText imgTxt4;
    private FrameLayout frameLayout1;
    private FrameLayout frameLayout2;
    private FrameLayout frameLayout3;
    private FrameLayout frameLayout4;
    private String title;
    /**
     * Drawable resource ids for the four items.
     */
    private int pic1;
    private int pic2;
    private int pic3;
    private int pic4;
    /**
     * Item labels; null when the attribute is absent, which hides the item, and also what the
     * listener receives for that item.
     */
    private String name1;
    private String name2;
    private String name3;
    private String name4;

    /**
     * Attribute value 0 or 1; any other value leaves an unlabelled item View.INVISIBLE.
     */
    private int hideType = INVISIBLE;//item隐藏类型

    private boolean isShowTitle = true;//是否显示title

    /**
     * Optional; clicks are dropped while it is null.
     */
    private OnPersonItemClick mOnPersonItemClick;

    public PersonItemList(Context context) {
        super(context);

        // No AttributeSet is passed, so only the theme's values for these attributes, or the
        // defaults below, apply.
        TypedArray array = context.obtainStyledAttributes(R.styleable.PersonItemList);
        // Icons that are not given all fall back to the same default image.
        title = array.getString(R.styleable.PersonItemList_personListTitle);
        hideType = array.getInt(R.styleable.PersonItemList_hideType, INVISIBLE);
        isShowTitle = array.getBoolean(R.styleable.PersonItemList_showListTitle, true);
        pic1 = array.getResourceId(R.styleable.PersonItemList_itemPic1, R.mipmap.icon_person_home);
        pic2 = array.getResourceId(R.styleable.PersonItemList_itemPic2, R.mipmap.icon_person_home);
        pic3 = array.getResourceId(R.styleable.PersonItemList_itemPic3, R.mipmap.icon_person_home);
        pic4 = array.getResourceId(R.styleable.PersonItemList_itemPic4, R.mipmap.icon_person_home);
        name1 = array.getString(R.styleable.PersonItemList_itemName1);
        name2 = array.getString(R.styleable.PersonItemList_itemName2);
        name3 = array.getString(R.styleable.PersonItemList_itemName3);
        name4 = array.getString(R.styleable.PersonItemList_itemName4);
        array.recycle();

        // Must follow the attribute reads because initViews uses every field they set.
        initViews(context);

    }

    public PersonItemList(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PersonItemList);
        title = array.getString(R.styleable.PersonItemList_personListTitle);
        hideType = array.getInt(R.styleable.PersonItemList_hideType, INVISIBLE);
        isShowTitle = array.getBoolean(R.styleable.PersonItemList_showListTitle, true);
        pic1 = array.getResourceId(R.styleable.PersonItemList_itemPic1, R.mipmap.icon_person_home);
        pic2 = array.getResourceId(R.styleable.PersonItemList_itemPic2, R.mipmap.icon_person_home);
        pic3 = array.getResourceId(R.styleable.PersonItemList_itemPic3, R.mipmap.icon_person_home);
        pic4 = array.getResourceId(R.styleable.PersonItemList_itemPic4, R.mipmap.icon_person_home);
        name1 = array.getString(R.styleable.PersonItemList_itemName1);
        name2 = array.getString(R.styleable.PersonItemList_itemName2);
        name3 = array.getString(R.styleable.PersonItemList_itemName3);
        name4 = array.getString(R.styleable.PersonItemList_itemName4);
        array.recycle();

        initViews(context);
    }

    private void initViews(Context context) {
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_person_list, this);
        mListTitle = (ListTitle) findViewById(R.id.person_list_title);
        imgTxt1 = (ImgText) findViewById(R.id.img_txt_1);
        imgTxt2 = (ImgText) findViewById(R.id.img_txt_2);
        imgTxt3 = (ImgText) findViewById(R.id.img_txt_3);
        imgTxt4 = (ImgText) findViewById(R.id.img_txt_4);
        frameLayout1 = (FrameLayout) findViewById(R.id.layout_item1);
        frameLayout2 = (FrameLayout) findViewById(R.id.layout_item2);
        frameLayout3 = (FrameLayout) findViewById(R.id.layout_item3);
        frameLayout4 = (FrameLayout) findViewById(R.id.layout_item4);
        imgTxt1.setImg(pic1);
        imgTxt2.setImg(pic2);
        imgTxt3.setImg(pic3);
        imgTxt4.setImg(pic4);

        // Each label decides its own item's visibility, so the items are hidden independently.
        setName(name1, imgTxt1, frameLayout1);
        setName(name2, imgTxt2, frameLayout2);
        setName(name3, imgTxt3, frameLayout3);
        setName(name4, imgTxt4, frameLayout4);


        if (!isShowTitle) {//不显示title区域
            mListTitle.setVisibility(View.GONE);
        } else {
            mListTitle.setTitle(title);
        }

        // The frames, not the ImgText children, take the clicks; onClick tells them apart by id.
        frameLayout1.setOnClickListener(this);
        frameLayout2.setOnClickListener(this);
        frameLayout3.setOnClickListener(this);
        frameLayout4.setOnClickListener(this);


    }

    private void setName(String name, ImgText imgTxt, FrameLayout layout) {

        // Default that also covers hideType values other than 0 and 1.
        int visibility = View.INVISIBLE;
        if (hideType == INVISIBLE) {

            visibility = View.INVISIBLE;
        } else if (hideType == GONE) {
            visibility = View.GONE;
        }

        // Empty and null labels both hide the frame; a non-empty label becomes the item's text and
        // the frame keeps its layout visibility.
        if (TextUtils.isEmpty(name)) {
            layout.setVisibility(visibility);
        } else {
            imgTxt.setDesc(name);
        }
    }


    @Override
    public void onClick(View v) {
        // Each frame id maps to the label of the same slot, so a tap on layout_item3 reports
        // name3.
        switch (v.getId()) {
            case R.id.layout_item1:
                setClick(name1);
                break;
            case R.id.layout_item2:
                setClick(name2);
                break;
            case R.id.layout_item3:
                setClick(name3);
                break;
            case R.id.layout_item4:
                setClick(name4);
                break;
            default:
                break;
        }
    }

    private void setClick(String name) {
        if (mOnPersonItemClick != null) {
            mOnPersonItemClick.onClick(name);
        }
    }

    /**
     * Receives the tapped item's label, which serves as its key.
     */
    public interface OnPersonItemClick {
        void onClick(String name);
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnPersonItemClick(OnPersonItemClick onPersonItemClick) {
        mOnPersonItemClick = onPersonItemClick;
    }
}
