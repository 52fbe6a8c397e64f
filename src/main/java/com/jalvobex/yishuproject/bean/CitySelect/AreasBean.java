/*
 * Holds a three-level tree of named areas, where each level keeps an id, is_hot, name and
 * parent_id, and the upper two levels also hold a list of the next level.
 */
package com.jalvobex.yishuproject.bean.CitySelect;

import java.util.List;

public class AreasBean {

    public int id;
    public int is_hot;
    public String name;
    public int parent_id;
    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {

        public int id;
        public int is_hot;
        public String name;
        public int parent_id;
        public List<ChildrenBean> children;

        /**
         * Innermost level has no children list, so the tree stops here.
         */
        public static class ChildrenBean {

            public int id;
            public int is_hot;
            public String name;
            public int parent_id;
        }
    }
}
