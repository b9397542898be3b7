/*
 * Holds a list of groups, each with child categories made of an id and a name. Only the category
 * level has setters, so categories can be built or edited in code while the outer levels stay
 * read-only.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class ActiveTabsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Stays null unless filled in, since nothing here initialises it.
         */
        private List<KidFrontCategorySOsBean> kidFrontCategorySOs;

        public List<KidFrontCategorySOsBean> getKidFrontCategorySOs() {
            return kidFrontCategorySOs;
        }

        public static class KidFrontCategorySOsBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
