/*
 * Static requests for prize data through OrganizeService: one reward's detail, a page of rewards,
 * and a page of complaint award records. Each method builds a JSON body from a HashMap with
 * fastjson and starts an HttpRequest against a named service call. It hands data.getData() to its
 * listener on success or null on failure. A null listener lets the request run with no callback.
 */
package com.fensazo.mobile.view.event.organization.entity;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.org.ActivityUserAwardEntity;
import com.fensazo.mobile.http.entity.org.RewardDetailEntity;
import com.fensazo.mobile.http.entity.org.RewardListEntity;

import java.util.HashMap;
import java.util.Map;

public class RewardInfo {

  /**
   * Body is {"id": rewardId}; super.onFail runs before the listener in every failure hook here, so
   * the base failure handling always happens first.
   */
  public static void getRewardDetail(int rewardId,@Nullable  RewardDetailListener rewardDetailListener)
  {
      new HttpRequest<RewardDetailEntity>(){
          @Override
          public String createJson() {
              Map<String, Object> paramMap = new HashMap<>();
              paramMap.put("id", rewardId);
              return JSON.toJSONString(paramMap);
          }

        @Override
        protected void onSuccess(RewardDetailEntity data) {
          if(rewardDetailListener!=null)
          {
            rewardDetailListener.rewardDetail(data.getData());
          }
        }

          @Override
          protected void onFail(int errorCode, String msg, BaseEntity object) {
              super.onFail(errorCode, msg, object);
              if(rewardDetailListener!=null)
              {
                  rewardDetailListener.rewardDetail(null);
              }
          }
      }.start(OrganizeService.class,"rewardDetail");
  }

  public static void getRewardList(int pageNo, int pageSize, int sort, RewardListListener listener)
  {
    new HttpRequest<RewardListEntity>(){
      @Override
      public String createJson() {
        Map<String, Object> paramMap = new HashMap<>();
        // A sort of 0 leaves status out; e.g. sort 2, page 1, size 20 sends status=2, page_no=1,
        // page_size=20, while sort 0 sends only the two paging keys.
        if(sort!=0) {
          paramMap.put("status", sort);
        }
        paramMap.put("page_no",pageNo);
        paramMap.put("page_size",pageSize);
        return JSON.toJSONString(paramMap);
      }

      @Override
      protected void onSuccess(RewardListEntity data) {
        if(listener!=null)
        {
          listener.onListBack(data.getData());
        }
      }

      @Override
      protected void onFail(int errorCode, String msg, BaseEntity object) {
        super.onFail(errorCode, msg, object);
        if(listener!=null)
        {
          listener.onListBack(null);
        }
      }
    }.start(OrganizeService.class, "rewardList");
  }

  /**
   * Unlike getRewardList, status is sent even when it is 0, together with deliveryStatus and
   * resId.
   */
  public static void getComplaintList(int pageNo, int pageSize, final int status, int deliveryStatus, int resId, ComplaintListener complaintListener) {

    new HttpRequest<ActivityUserAwardEntity>() {
      @Override
      public String createJson() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("status", status);
        // prize_type 100 and resource_type 1000 are fixed on every complaint request; callers
        // cannot change them.
        paramMap.put("prize_type", 100);
        paramMap.put("delivery_status", deliveryStatus);
        paramMap.put("resource_type", 1000);
        paramMap.put("resource_id", resId);
        paramMap.put("page_no", pageNo);
        paramMap.put("page_size", pageSize);
        return JSON.toJSONString(paramMap);
      }

      @Override
      protected void onSuccess(ActivityUserAwardEntity data) {
        if (complaintListener != null) {
          complaintListener.onComplaintReq(data.getData());
        }
      }

      @Override
      protected void onFail(int errorCode, String msg, BaseEntity object) {
        super.onFail(errorCode, msg, object);
        if (complaintListener != null) {
          complaintListener.onComplaintReq(null);
        }
      }
    }.start(OrganizeService.class, "complaintList");
  }

}
