package com.jalvobex.yishuproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Points records: what was earned and what was spent.
 */
public class JiFenMingXi implements Serializable {
    private List<RecordsBean> recordsList;
    private List<RecordsBean> usingsList;

    public List<RecordsBean> getRecordsList() {
        return recordsList;
    }

    public List<RecordsBean> getUsingsList() {
        return usingsList;
    }
}
