/*
 * Holds a selected cinema entry and an isFirst string as plain mutable properties with no checks,
 * so either may be null.
 */
package com.galvenex.fangjilu.event;

import com.galvenex.fangjilu.bean.CinemaBean;

public class CinemaEvent {
    private CinemaBean.ListDTO cinema;
    private String isFirst;

    public CinemaBean.ListDTO getCinema() {
        return cinema;
    }

    public void setCinema(CinemaBean.ListDTO cinema) {
        this.cinema = cinema;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
