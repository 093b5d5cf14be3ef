/*
 * Picks a random share phrase from a fixed list and generates bounded random ints.
 */
package com.fensazo.mobile.common.utils;

import java.util.Random;

public class RandomUtils {

    private static final String[] shareTips = {
            "随手分享，手有余香",
            "独乐乐不如众乐乐",
            "爱分享的人运气都不会差哦",
            "你颜值这么高，看的内容都这么好",
    };

    /**
     * 获得分享的随机状语
     * @return 随机选出的分享语
     */
    public static String getShareTip(){
        // Math.random() lies in [0, 1), so with four phrases the product lies in [0, 4) and the
        // int cast gives an index from 0 to 3.
        double random = Math.random();
        int i = (int)((shareTips.length) * random);
        return shareTips[i];
    }

    /**
     * @param maxNumber int 最大随机数
     * @param minNumber 最小随机数
     * @return 随机数
     */
    public static int getRandom(int maxNumber, int minNumber) {
        Random random = new Random();
        // nextInt(maxNumber) gives 0 to maxNumber - 1, and minNumber is then added, so (10, 5)
        // yields 5 to 14. maxNumber must be positive or nextInt throws.
        return random.nextInt(maxNumber) + minNumber;
    }

}
