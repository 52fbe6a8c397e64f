/*
 * Adds to the base code and message a data payload that holds a list of area trees.
 */
package com.jalvobex.yishuproject.bean.CitySelect;

import java.util.List;

public class CityPickerBean extends CityBaseBean {

    public DataBean data;

    public static class DataBean {

        public List<AreasBean> areas;


    }
}
