/*
 * Holds a page of cinemas with a total count. Each entry has an id, name, address, distance,
 * minimum audience and ticket price.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class CinemaBean {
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
        private String name;
        private String address;
        /**
         * distance, minAudience and ticketPrice are primitives, so absent values read as 0 rather
         * than null. No unit for distance is recorded here.
         */
        private double distance;
        private int minAudience;
        private double ticketPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public double getDistance() {
            return distance;
        }

        public int getMinAudience() {
            return minAudience;
        }

        public double getTicketPrice() {
            return ticketPrice;
        }
    }
}
