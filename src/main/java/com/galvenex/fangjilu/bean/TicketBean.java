/*
 * Paged ticket list: a total count plus entries with id, title, ticket number, creation time and
 * image, all kept as read-only strings.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class TicketBean {
    /**
     * total is not derived from list, so it can exceed list.size() on a partial page.
     */
    private int total;
    private List<ListDTO> list;

    public int getTotal() {
        return total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String id;
        private String title;
        private String ticketNo;
        private String createTime;
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImage() {
            return image;
        }
    }
}
