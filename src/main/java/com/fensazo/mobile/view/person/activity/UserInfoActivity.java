/*
 * Shows and edits the signed-in user's profile: avatar, name, gender, birthday, region and school.
 * initLocalData fills the views from the user record held in AppCache, while getUserLocation and
 * getUserSchool fetch region and school from UserService. Gender, birthday and name edits share
 * one pattern: write the change into the cached record, call initLocalData so the userInfo field
 * and views are reread from the cache, then call modifyInfo, which posts the whole profile built
 * from userInfo. Region goes through its own changeLocation request and the avatar through a file
 * upload. Results from the picture picker, the name screen and the school screen all come back
 * through onActivityResult.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.PictureSelectUtil;
import com.fensazo.mobile.common.utils.RegionUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.UserSexEnum;
import com.fensazo.mobile.http.entity.user.ChangeAvatarEntity;
import com.fensazo.mobile.http.entity.user.LocationEntity;
import com.fensazo.mobile.http.entity.user.LoginEntity;
import com.fensazo.mobile.http.entity.user.RegionBean;
import com.fensazo.mobile.http.entity.user.SchoolSearchEntity;
import com.fensazo.mobile.http.entity.user.UserSchoolEntity;
import com.fensazo.mobile.widget.DatePicker;
import com.fensazo.mobile.widget.RegionPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UserInfoActivity extends BaseActivity {

    /**
     * 0x110 is 272. It must stay distinct from REQ_USER_EDIT_NAME and REQ_USER_EDIT_SCHOOL, used for the name and
     * college screens, since onActivityResult tells the three apart by code alone.
     */
    private static final int REQ_PIC_CODE = 0x110;

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView  tv_name;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.tv_birth)
    TextView  tv_birth;
    @BindView(R.id.tv_location)
    TextView  tv_location;
    @BindView(R.id.tv_college)
    TextView  tv_college;
    @BindView(R.id.tv_title)
    TextView  tv_title;

    /**
     * Snapshot of the cached user data, reread on every initLocalData call; modifyInfo builds its
     * request from it, so it must be refreshed after the cache changes and before modifyInfo runs.
     */
    private LoginEntity.DataBean userInfo;
    private DatePicker           datePicker;
    private RegionPicker         regionPicker;

    /**
     * School from the server, or a marker set after the school screen returns; while it is
     * non-null, tapping the college row only shows a toast, so a school can be set once.
     */
    UserSchoolEntity.DataBean userSchool;

    @Override
    protected void initView(Bundle savedInstanceState) {
        App.INSTANCE.setMobclickAgentEvent("go_to_user_info_detail");
    }

    @Override
    protected void initData() {

        // Runs first so the views show cached values at once; the two requests below fill region
        // and school later, when their responses arrive.
        initLocalData();

        getUserLocation();
        getUserSchool();

    }

    private void getUserSchool() {

        HttpRequest<UserSchoolEntity> request = new HttpRequest<UserSchoolEntity>() {
            @Override
            public String createJson() {
                // The query sends an empty JSON object as its body.
                Map<String, String> map = new HashMap<>();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(UserSchoolEntity entity) {
                super.onSuccess(entity);

                // A null data field means no school on record; userSchool then stays null and the
                // college row remains editable.
                userSchool = entity.getData();

                if (userSchool != null) {
                    tv_college.setText(entity.getData().getSchoolName());
                } else {
                    tv_college.setText(R.string.unkown);
                }
            }
        };
        request.start(UserService.class, "querySchool");
    }

    /**
     * 获取当前的地域
     */
    private void getUserLocation() {
        HttpRequest<LocationEntity> request = new HttpRequest<LocationEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(LocationEntity entity) {
                super.onSuccess(entity);
                LocationEntity.DataBean data = entity.getData();

                if (data != null) {
                    // Province and city are joined with one space, e.g. province "A" and city "B"
                    // show as "A B".
                    tv_location.setText(data.getProvince() + " " + data.getCity());
                } else {
                    tv_location.setText(R.string.unkown);
                }
            }
        };
        request.start(UserService.class, "queryLocation");
    }

    /**
     * 设置地域
     *
     * @param country
     * @param province
     * @param city
     */
    private void setUserLocation(String country, final String province, final String city) {
        HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("country", country);
                map.put("province", province);
                map.put("city", city);
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);

                // The label changes only in onSuccess, so a failed request leaves the old region
                // shown.
                tv_location.setText(province + " " + city);
            }
        };
        request.start(UserService.class, "changeLocation");
    }

    private void initLocalData() {
        // Rereads the cached record on each call, so changes written to AppCache by the edit
        // handlers show up here.
        userInfo = AppCache.getUserEntity().getData();

        // 用户头像
        ImageLoader.getInstance().displayCricleImage(App.INSTANCE, userInfo.getAvatar(), iv_header);

        // 用户名
        tv_name.setText(userInfo.getName());

        // 生日
        if (userInfo.getBirthday() != 0) {
            // Birthday holds epoch milliseconds, as stored by selectBirth from Date.getTime(); 0
            // counts as unset and shows the unknown string.
            tv_birth.setText(FormatUtils.getFormatDateTime("yyyy.MM.dd", userInfo.getBirthday()));
        } else {
            tv_birth.setText(R.string.unkown);
        }

        // 性别
        if (userInfo.getGender() == UserSexEnum.MALE.getIndex()) {
            // Any other value leaves both buttons unchecked.
            rg_sex.check(R.id.rb_sex_male);
        } else if (userInfo.getGender() == UserSexEnum.FEMALE.getIndex()) {
            rg_sex.check(R.id.rb_sex_female);
        }

        tv_title.setText("我的资料");

        // The listener is attached only after the cached gender has been checked above, so on the
        // first call restoring the saved value does not count as a user change and sends nothing.
        // Each later call of initLocalData sets a fresh listener in place of the old one.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                App.INSTANCE.setMobclickAgentEvent("chane_sex");

                LoginEntity userEntity = AppCache.getUserEntity();
                if (checkedId == R.id.rb_sex_female) {
                    userEntity.getData().setGender(UserSexEnum.FEMALE.getIndex());
                } else if (checkedId == R.id.rb_sex_male) {
                    userEntity.getData().setGender(UserSexEnum.MALE.getIndex());
                }
                // Order matters: the cache is updated, initLocalData reloads userInfo from it, and
                // only then does modifyInfo read userInfo, so the new gender is what gets sent.
                AppCache.setUserEntity(userEntity);
                initLocalData();
                modifyInfo();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    @OnClick({
            R.id.rl_back,
            R.id.rl_header,
            R.id.rl_name,
            R.id.rl_birth,
            R.id.rl_location,
            R.id.rl_college,
            R.id.rl_mine_preference,
    })
    protected void Onclick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_header:
                App.INSTANCE.setMobclickAgentEvent("change_user_avatar");
                // The chosen image comes back to onActivityResult under REQ_PIC_CODE.
                PictureSelectUtil.selectPicture(false, true, 1, UserInfoActivity.this, REQ_PIC_CODE);
                break;
            case R.id.rl_name:
                App.INSTANCE.setMobclickAgentEvent("change_nick_name");
                // The name screen must reply with REQ_USER_EDIT_NAME, matching this request code.
                UserEditNameActivity.startForResult(UserEditNameActivity.REQ_USER_EDIT_NAME, this);
                break;
            case R.id.rl_birth:
                App.INSTANCE.setMobclickAgentEvent("change_birth");
                selectBirth();
                break;
            case R.id.rl_location:
                App.INSTANCE.setMobclickAgentEvent("change_location");
                selectRegion();
                break;
            case R.id.rl_college:
                // A non-null userSchool means a school is already on record, from the server or
                // from an earlier pick in this screen.
                if (userSchool == null) {
                    App.INSTANCE.setMobclickAgentEvent("change_college");
                    // Request and result code are both REQ_USER_EDIT_SCHOOL for the school screen.
                    UserEditCollegeActivity.startForResult(UserEditCollegeActivity.REQ_USER_EDIT_SCHOOL, this);
                } else {
                    ToastUtils.showSingleToast("学校填写后不可更改");
                }
                break;
            case R.id.rl_mine_preference:
                App.INSTANCE.setMobclickAgentEvent("change_like_book_type");
                MinePreferenceActivity.start(this, false);
                break;
        }
    }

    /**
     * 选择地域
     */
    private void selectRegion() {
        List<RegionBean> regionList = RegionUtils.getRegionList();
        // A null or empty region list shows a failure toast instead of opening an empty picker.
        if (regionList == null || regionList.size() == 0) {
            ToastUtils.showSingleToast("获取地域信息失败");
        } else {
            // A new picker is built on each tap; the chosen province and city go straight to
            // setUserLocation with a fixed country string.
            regionPicker = new RegionPicker(this, new RegionPicker.ResultHandler() {
                @Override
                public void handle(String province, String city) {
                    setUserLocation("中国", province, city);
                }
            }, regionList);
            regionPicker.setIsLoop(false);
            regionPicker.show();
        }
    }

    /**
     * Sends the whole profile from userInfo, not only the changed field, so callers must refresh
     * userInfo through initLocalData first. The birthday key is left out when formatting gives an
     * empty string. onSuccess adds nothing to the base handling.
     */
    private void modifyInfo() {
        HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                map.put("avatar", userInfo.getAvatar());
                map.put("name", userInfo.getName());
                map.put("gender", String.valueOf(userInfo.getGender()));
                // The server gets the yyyy-MM-dd form, e.g. "1995-06-01", while the screen shows
                // the same date as yyyy.MM.dd.
                String formatDateTime = FormatUtils.getFormatDateTime("yyyy-MM-dd", userInfo.getBirthday());
                if (!StringUtils.isEmpty(formatDateTime)) {
                    map.put("birthday", formatDateTime);
                }
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                super.onSuccess(entity);
            }
        };
        request.start(UserService.class, "changeData");
    }

    /**
     * 上传头像
     *
     * @param imageUrl 图片路径
     */
    private void uploadAvatar(String imageUrl) {
        HttpRequest<ChangeAvatarEntity> request = new HttpRequest<ChangeAvatarEntity>() {
            @Override
            public String createJson() {
                Map<String, String> map = new HashMap<>();
                // The JSON body is empty; the image travels as a file part instead.
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ChangeAvatarEntity entity) {
                super.onSuccess(entity);

                // The returned data becomes the cached avatar value, and initLocalData redraws the
                // header from it. No modifyInfo call follows.
                LoginEntity userEntity = AppCache.getUserEntity();
                userEntity.getData().setAvatar(entity.getData());
                AppCache.setUserEntity(userEntity);
                initLocalData();
            }
        };
        // fileKey and files are parallel arrays: the part named by fileKey[i] carries the file at
        // files[i].
        String[] fileKey = {"user_avatar_jpg_png"};
        String[] files = {imageUrl};
        request.startFile(UserService.class, "uploadAvatar", fileKey, files);
    }

    /**
     * 选择日期
     */
    private void selectBirth() {
        // sdf both formats the default value and parses the picker's result, so the picker's
        // output must follow the yyyy-MM-dd HH:mm pattern.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String defaultValue = sdf.format(new Date());

        // The picker is built once and reused. Its handler keeps the sdf from the first call,
        // which has the same pattern on every later call.
        if (datePicker == null) {
            datePicker = new DatePicker(this, new DatePicker.ResultHandler() {
                @Override
                public void handle(String time) {
                    // Example: "1995-06-01 00:00" shows "1995-06-01" at once. On a successful
                    // parse, initLocalData then rewrites the label with the yyyy.MM.dd pattern. If
                    // parsing fails, only this label changes and nothing is cached or sent.
                    tv_birth.setText(time.split(" ")[0]);
                    LoginEntity userEntity = AppCache.getUserEntity();
                    try {
                        Date date = sdf.parse(time);
                        userEntity.getData().setBirthday(date.getTime());
                        AppCache.setUserEntity(userEntity);
                        initLocalData();
                        modifyInfo();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }, "1900-01-01 00:00", defaultValue);
        }
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        datePicker.show(defaultValue);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picture result; only the first returned path is uploaded.
        if (requestCode == REQ_PIC_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                //获取选择器返回的数据
                ArrayList<String> images = data.getStringArrayListExtra("result");
                uploadAvatar(images.get(0));
            }
        }

        // The name screen's reply is matched with REQ_USER_EDIT_NAME as both request and result
        // code, not RESULT_OK. The new name then follows the same cache, reload and send order as
        // the other edits.
        if (requestCode == UserEditNameActivity.REQ_USER_EDIT_NAME && resultCode == UserEditNameActivity.REQ_USER_EDIT_NAME) {
            String userName = data.getStringExtra("userName");

            LoginEntity userEntity = AppCache.getUserEntity();
            userEntity.getData().setName(userName);
            AppCache.setUserEntity(userEntity);
            initLocalData();
            modifyInfo();

        }

        if (requestCode == UserEditCollegeActivity.REQ_USER_EDIT_SCHOOL && resultCode == UserEditCollegeActivity.REQ_USER_EDIT_SCHOOL) {

            SchoolSearchEntity.DataBean selectSchool = (SchoolSearchEntity.DataBean) data.getSerializableExtra(
                    "selectSchool");

            // The empty DataBean only marks that a school is now set, so Onclick blocks further
            // edits; the chosen school is shown in tv_college and not sent from here.
            userSchool = new UserSchoolEntity.DataBean();

            tv_college.setText(selectSchool.getName());


        }
    }

}
