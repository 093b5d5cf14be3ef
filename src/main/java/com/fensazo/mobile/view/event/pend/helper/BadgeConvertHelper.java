/*
 * Turns a server badge step into the two entities of the pending-badge screen. One is a Job
 * holding the step number, badge icon, badge name and the task descriptions joined by line breaks.
 * The other is a RewardEntity holding the step, badge name, awarded flag and one PendReward per
 * award. The two static methods do not depend on each other, and each returns null when the bean
 * or its step is missing.
 */
package com.fensazo.mobile.view.event.pend.helper;

import android.text.TextUtils;

import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.http.entity.badge.BadgeStepAwardBean;
import com.fensazo.mobile.http.entity.badge.BadgeStepBean;
import com.fensazo.mobile.http.entity.badge.BadgeStepTaskBean;
import com.fensazo.mobile.view.event.pend.entity.Job;
import com.fensazo.mobile.view.event.pend.entity.PendReward;
import com.fensazo.mobile.view.event.pend.entity.RewardEntity;

import java.util.ArrayList;
import java.util.List;

public class BadgeConvertHelper {

    public static Job convertStepToJob(BadgeStepBean stepBean){
        if(stepBean == null || stepBean.getStep() == null)
            return null;

        int stepInt = DataKit.getInt(stepBean.getStep().getStep());
        String icon = stepBean.getStep().getBadgeIcon();
        String name = stepBean.getStep().getBadgeName();

        String jobStr = "";

        boolean isTodo = stepBean.getData() == null ||
                DataKit.getInt(stepBean.getData().getTodo()) <= 0; //不大于0 代表todo

        if(stepBean.getTaskList() != null && !stepBean.getTaskList().isEmpty()){

            for (BadgeStepTaskBean stepTaskBean : stepBean.getTaskList()) {

                if(isTodo){
                    if(stepTaskBean != null && stepTaskBean.getTask() != null){
                        jobStr = jobStr + stepTaskBean.getTask().getDescription();
                    }

                    // A line break is added only once some text has accumulated, so tasks skipped
                    // at the start leave no blank leading lines.
                    if(!TextUtils.isEmpty(jobStr))
                        jobStr = jobStr + "\n";

                }else{
                    if(stepTaskBean != null && stepTaskBean.getTask() != null && stepTaskBean.getData() != null){
                        // A task is unfinished while its target scalar exceeds its progress
                        // scalar: target 5 with progress 3 is listed, while progress 5 is not.
                        if(stepTaskBean.getTask().getScalar() > stepTaskBean.getData().getScalar()){
                            jobStr = jobStr + stepTaskBean.getTask().getDescription();
                        }

                        if(!TextUtils.isEmpty(jobStr))
                            jobStr = jobStr + "\n";

                    }
                }
            }
        }

        Job job = new Job();

        job.setNum(stepInt);
        job.setIcon(icon);
        job.setName(name);
        job.setJobStr(jobStr);

        return job;
    }

    public static RewardEntity convertReward(BadgeStepBean stepBean){

        if(stepBean == null || stepBean.getStep() == null || stepBean.getAwardList() == null)
            return null;

        RewardEntity rewardEntity = new RewardEntity();
        List<PendReward> pendRewards = new ArrayList<>();


        rewardEntity.setStep(DataKit.getInt(stepBean.getStep().getStep()));
        rewardEntity.setBadgeName(stepBean.getStep().getBadgeName());

        // Without data the awarded flag is not set here; only an awarded value of exactly 1 marks
        // the step as rewarded.
        if(stepBean.getData() != null)
            rewardEntity.setRewarded(DataKit.getInt(stepBean.getData().getAwarded()) == 1);


        for (BadgeStepAwardBean awardBean : stepBean.getAwardList()) {

            PendReward pendReward = new PendReward();

            pendReward.setStepId(awardBean.getStep());
            pendReward.setName(awardBean.getName());

            pendRewards.add(pendReward);
        }

        rewardEntity.setPendRewards(pendRewards);

        return rewardEntity;
    }

}
