/*
 * Holds one entry of a top-of-home response: an int targetType plus an optional MovieBean and
 * ItemBean, each carrying an id, a name or title, and a cover. Every field is private and has no
 * setter or constructor, so values can only arrive by reflection, which is how JSON
 * deserialization fills them; absent parts stay null.
 */
package com.galvenex.fangjilu.bean;

public class HomeTopBean {
    private int targetType;
    private MovieBean movie;
    private ItemBean item;

    public int getTargetType() {
        return targetType;
    }

    public MovieBean getMovie() {
        return movie;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class MovieBean {
        private String id;
        private String name;
        private String cover;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }

    public static class ItemBean {
        private String id;
        private String title;
        private String cover;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }
}
