/*
 * One page of game point task rules; the list is null when the answer has none.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of game point tasks.
 */
public class GameTaskListBean implements Serializable {
    private List<GameTaskBean> gameIntegralTaskRuleAppVOList;

    public List<GameTaskBean> getGameIntegralTaskRuleAppVOList() {
        return gameIntegralTaskRuleAppVOList;
    }
}
