package com.jalvobex.yishuproject.bean;

import java.io.Serializable;

/**
 * A points reward of a competition (CompetitionBean.integralRewardBeanList).
 */
public class IntegralRewardBeanBean implements Serializable {
}
