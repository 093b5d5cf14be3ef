/*
 * Shows a red-packet detail page whose header is transparent, with a white title and a white back
 * arrow. The share icon is hidden and only the back area gets a listener, so onClick's single case
 * finishes the activity.
 */
package com.fensazo.mobile.view.readforlove.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fensazo.mobile.R;

/**
 * @function: 红包详情页
 */
public class RedPackDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private View toolbar;
    private TextView tv_title;
    private ImageView img_back,img_right;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_pack_detail);

        initToolVar();

    }

    private void initToolVar(){
        toolbar=findViewById(R.id.toolbar);
        // A transparent toolbar lets the page background show through, which is why the title and
        // arrow are set to white.
        toolbar.setBackgroundColor(Color.TRANSPARENT);

        tv_title=findViewById(R.id.tv_title);
        tv_title.setText("红包详情");
        tv_title.setTextColor(Color.WHITE);

        img_back=findViewById(R.id.iv_back);
        img_right=findViewById(R.id.iv_complete);
        
        img_back.setImageResource(R.mipmap.icon_arrow_white);
        // INVISIBLE hides the share icon but keeps its space, so the header layout stays the same
        // width; its touch area is never given a listener here.
        img_right.setVisibility(View.INVISIBLE);

        findViewById(R.id.rl_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
