/*
 * Shows a province-and-city picker in a dialog, built from a list of RegionBean entries, and
 * passes the chosen names to a ResultHandler. The constructor creates the dialog, looks up its two
 * RegionPickerView wheels and buttons, attaches selection listeners and then fills the wheels.
 * Moving the province wheel rebuilds the city list from that province's cities. Confirming reads
 * the two stored indices back into regionBeans. If the list is empty, show() and setIsLoop() do
 * nothing.
 */
package com.fensazo.mobile.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.user.RegionBean;

import java.util.ArrayList;
import java.util.List;

public class RegionPicker {

    /**
     * Source data: both stored wheel indices are used as positions into this list and into each
     * entry's cities.
     */
    private List<RegionBean> regionBeans;

    private Context context;
    private ResultHandler handler;
    private Dialog regionPickerDialog;
    private RegionPickerView province_pv;
    private RegionPickerView city_pv;
    private TextView tv_cancle;
    private TextView tv_select;

    /**
     * Name lists handed to the wheels; cities is cleared and refilled in place whenever the
     * province changes.
     */
    private List<String> provinces = new ArrayList<>();
    private List<String> cities = new ArrayList<>();

    private int selectProvince;//选中的省索引
    private int selectCity;//选中的市索引

    /**
     * Set only when regionBeans has at least one entry; show() and setIsLoop() check it before
     * touching the dialog or wheels.
     */
    private boolean canAccess = false;//是否可操作

    /**
     * Order matters: the dialog must exist before initView looks up views in it, and the wheels
     * must be found before addListener and initData use them.
     */
    public RegionPicker(Context context, ResultHandler handler, List<RegionBean> regionBeans) {
        this.context = context;
        this.regionBeans = regionBeans;

        this.handler = handler;

        initDialog();
        initView();
        addListener();

        initData();
    }

    private void initData() {
        // An empty list leaves canAccess false and only shows a toast, so the picker can never be
        // shown.
        if (regionBeans.size() > 0) {
            canAccess = true;

            provinces.clear();
            cities.clear();

            for (RegionBean regionBean : regionBeans) {
                provinces.add(regionBean.getName());
            }

            province_pv.setData(provinces);

            // The city wheel starts with the first province's cities, matching the initial
            // selectProvince of 0.
            List<RegionBean.CitiesBean> citiesBeans = regionBeans.get(0).getCities();

            if (citiesBeans != null) {
                for (RegionBean.CitiesBean citiesBean : citiesBeans) {
                    cities.add(citiesBean.getName());
                }
            } else {
                // A province without a city list gets one blank entry, so the wheel is never
                // empty.
                cities.add("");
            }

            city_pv.setData(cities);
        } else {
            ToastUtils.showSingleToast("错误");
        }
    }

    private void initDialog() {
        if (regionPickerDialog == null) {
            regionPickerDialog = new Dialog(context, R.style.CommentDialog);
            // Not cancelable, so the back key and outside touches do not close it; only the two
            // buttons do.
            regionPickerDialog.setCancelable(false);
            regionPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            regionPickerDialog.setContentView(R.layout.dialog_region_picker);
            Window window = regionPickerDialog.getWindow();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);

            WindowManager.LayoutParams lp = window.getAttributes();
            // Integer division happens first, so the width is 80% rounded down to a multiple of 8:
            // 1080 px gives 108 * 8 = 864, and 1085 px also gives 864.
            lp.width = metrics.widthPixels / 10 * 8;
            window.setAttributes(lp);
        }
    }

    private void initView() {
        province_pv = regionPickerDialog.findViewById(R.id.province_pv);
        city_pv = regionPickerDialog.findViewById(R.id.city_pv);
        tv_cancle = regionPickerDialog.findViewById(R.id.tv_cancle);
        tv_select = regionPickerDialog.findViewById(R.id.tv_select);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without calling the handler.
                regionPickerDialog.dismiss();
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the indices last reported by the wheel listeners, not the wheels' current
                // state.
                RegionBean regionBean = regionBeans.get(selectProvince);

                String province = regionBean.getName();

                // A null city list gives an empty city name, matching the blank entry shown on the
                // wheel.
                String city = regionBean.getCities() != null ? regionBean.getCities().get(selectCity).getName() : "";

                handler.handle(province, city);

                regionPickerDialog.dismiss();
            }
        });
    }

    private void addListener() {
        province_pv.setOnSelectListener(new RegionPickerView.onSelectListener() {
            @Override
            public void onSelect(String text, int i) {
                // Records the new index and rebuilds the city wheel for that province.
                selectProvince = i;
                provinceChange();
            }
        });

        city_pv.setOnSelectListener(new RegionPickerView.onSelectListener() {
            @Override
            public void onSelect(String text, int i) {
                selectCity = i;
                cityChange();
            }
        });
    }

    private void provinceChange() {
        // Reuses the cities list that the city wheel was given, so it is refilled in place.
        cities.clear();

        List<RegionBean.CitiesBean> citiesBeans = regionBeans.get(selectProvince).getCities();

        if (citiesBeans != null) {
            for (RegionBean.CitiesBean citiesBean : citiesBeans) {
                cities.add(citiesBean.getName());
            }
        } else {
            cities.add("");
        }

        city_pv.setData(cities);
        // Resets the city wheel to its first entry and animates it, so the change is visible.
        city_pv.setSelected(0);
        executeAnimator(city_pv);
        // Scroll flags are updated 100 ms later on the city view's message queue.
        city_pv.postDelayed(new Runnable() {
            @Override
            public void run() {
                cityChange();
            }
        }, 100);
    }

    private void cityChange() {
        executeScroll();
    }

    /**
     * 动画
     *
     * @param view
     */
    private void executeAnimator(View view) {
        // Fades the view out and back in while scaling it to 130% and back, over 200 ms.
        ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1, 0, 1),
                PropertyValuesHolder.ofFloat("scaleX", 1, 1.3f, 1), PropertyValuesHolder.ofFloat("scaleY", 1, 1.3f, 1)).setDuration(200).start();
    }

    private void executeScroll() {
        // A wheel with one entry or none cannot scroll.
        province_pv.setCanScroll(provinces.size() > 1);
        city_pv.setCanScroll(cities.size() > 1);
    }

    /**
     * Does nothing when the data was empty.
     */
    public void show() {
        if (canAccess)
            regionPickerDialog.show();
    }

    public void setIsLoop(boolean isLoop) {
        if (canAccess) {
            province_pv.setIsLoop(isLoop);
            city_pv.setIsLoop(isLoop);
        }
    }

    /**
     * Receives the chosen province and city names; city is empty when the province has no city
     * list.
     */
    public interface ResultHandler {
        void handle(String province, String city);
    }
}
