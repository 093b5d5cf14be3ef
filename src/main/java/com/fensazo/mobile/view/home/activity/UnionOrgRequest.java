/*
 * Requests the organization related to the current book by sending the activity's bookId. It then
 * shows that organization's name in the activity's organization row, with a click that opens it,
 * or hides the row when the response has no data.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.entity.org.OrganizationEntity;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads bookId, relatedOrgLayout, relatedOrgTextView and mContext directly, so they must stay
 * reachable from this package.
 */
class UnionOrgRequest extends HttpRequest<OrganizationEntity> {
    final BookDetailActivity activity;

    UnionOrgRequest(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public String createJson() {
        Map<String,Object> body = new HashMap<>();
        body.put("book_id",activity.bookId);
        return JSON.toJSONString(body);
    }

    @Override
    protected void onSuccess(OrganizationEntity response) {
        // The click lambda captures this same response, so the organization it opens is the one
        // whose name is shown.
        if(response.getData()!=null){
            activity.relatedOrgLayout.setVisibility(View.VISIBLE);
            activity.relatedOrgTextView.setText(response.getData().getName());
            activity.relatedOrgTextView.setOnClickListener(v ->
                    OrgDetailActivity.start(activity.mContext, response.getData().getId())
            );
        }else{
            activity.relatedOrgLayout.setVisibility(View.GONE);
        }
    }
}
