/*
 * Shows the rules section of the event. It inflates layout_intra and exposes setters through which
 * the host wires the organisation links, picks one of two bar arrangements and fills the rule
 * text. Both organisation bars get the same destination, so whichever one is visible opens the
 * same organisation.
 */
package com.fensazo.mobile.view.event.snatch.layout;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fensazo.mobile.R;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.widget.IntraTextView;
import com.fensazo.mobile.widget.RightArrowBar;

/**
 * 规则部分
 */
public class IntraLayout extends LinearLayout{

    /**
     * Only TYPE_INTRA_FIRST is tested in setLayoutType; any other value, including TYPE_ORG_FIRST,
     * selects the second arrangement.
     */
    public static final int TYPE_INTRA_FIRST = 1;
    public static final int TYPE_ORG_FIRST = 2;

    private RightArrowBar orgRightArrowBar;
    private RightArrowBar orgRightArrowBar2;
    private RightArrowBar switchArrowBar;

    private IntraTextView intraTextView;

    public IntraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_intra, this);

        orgRightArrowBar = findViewById(R.id.snatch_org);
        orgRightArrowBar2 = findViewById(R.id.snatch_org2);
        switchArrowBar = findViewById(R.id.snatch_switch_book);
        intraTextView = findViewById(R.id.snatch_intra_text);
    }

    public void setOrgId(int orgId) {
        // Each listener captures orgId, so a later call replaces both destinations.
        orgRightArrowBar.setOnClickListener(v -> OrgDetailActivity.start(getContext(), orgId));
        orgRightArrowBar2.setOnClickListener(v -> OrgDetailActivity.start(getContext(), orgId));
    }

    /**
     * For example, type 1 shows only orgRightArrowBar2, while type 2 shows orgRightArrowBar and
     * the switch bar.
     */
    public void setLayoutType(int type) {
        if (type == TYPE_INTRA_FIRST) {
            orgRightArrowBar.setVisibility(View.GONE);
            orgRightArrowBar2.setVisibility(View.VISIBLE);
            switchArrowBar.setVisibility(View.GONE);
        } else {
            orgRightArrowBar.setVisibility(View.VISIBLE);
            orgRightArrowBar2.setVisibility(View.GONE);
            switchArrowBar.setVisibility(View.VISIBLE);
        }
    }

    public void switchArrowBarClick(OnClickListener clickListener) {
        switchArrowBar.setOnClickListener(clickListener);
    }

    /**
     * The format receives maxTImes and then times twice; for example, (5, 2) supplies 5, 2, 2, and
     * the result is parsed as HTML so the resource text may carry markup.
     */
    public void setLayoutIntra(int maxTImes, int times) {
        String intra = getResources().getString(R.string.snatch_intra_1);
        intraTextView.setContent(Html.fromHtml(String.format(intra, maxTImes, times, times)));
    }
}
