/*
 * Two-level category tree: each top-level ListDTO has a name, a mutable checked flag and a list of
 * child categories, each with an id, a name and an icon.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class ShopCategoryBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String name;
        /**
         * checked is the only mutable field, so selection state is kept on the parsed objects. It
         * starts false, and setting it on one entry never clears it on the others.
         */
        private boolean checked;
        private List<KidFrontCategorySOsDTO> kidFrontCategorySOs;

        public String getName() {
            return name;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<KidFrontCategorySOsDTO> getKidFrontCategorySOs() {
            return kidFrontCategorySOs;
        }

        public static class KidFrontCategorySOsDTO {
            private String id;
            private String name;
            private String icon;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
