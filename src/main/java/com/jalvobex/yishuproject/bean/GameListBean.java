/*
 * Holds one page of mini-games as received; the list is null if absent.
 */
package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of mini-games.
 */
public class GameListBean implements Serializable {
    private List<GameBean> gameInfoPageList;

    public List<GameBean> getGameInfoPageList() {
        return gameInfoPageList;
    }
}
