/*
 * Holds the full details of one film: descriptive fields, tags, the score and its star spread,
 * user counts and flags, playback sources and a reservation window. Nested objects and lists stay
 * null unless filled. Only getters exist, so the data is read-only here.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class FilmInfoBean {
    private String id;
    private String name;
    private String cover;
    private String countryName;
    private String catgory;
    private String releaseDate;
    private int runtime;
    private String summary;
    private List<String> tags;
    /**
     * score is a double while myScore is an int, so the film's score can carry fractions and the
     * user's own score cannot. Both read 0 when unset.
     */
    private double score;
    private int myScore;
    /**
     * Its star counts are five separate ints, stars1 to stars5, with no total field, so any sum
     * across them is left to the caller.
     */
    private ScoreDetailDTO scoreDetail;
    private int wantNum;
    private int watchedNum;
    /**
     * collectFlag, reservationAble and isLongTermReservation are int codes, not booleans, and are
     * returned as stored.
     */
    private int collectFlag;
    /**
     * Each play entry has a platform name, a logo link and a target link.
     */
    private List<PlayListDTO> playList;
    private int reservationAble;
    /**
     * reservationStart and reservationEnd are strings, so comparing them with a date needs parsing
     * first.
     */
    private String reservationStart;
    private String reservationEnd;
    private int isLongTermReservation;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCatgory() {
        return catgory;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getRuntime() {
        return runtime;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getTags() {
        return tags;
    }

    public double getScore() {
        return score;
    }

    public int getMyScore() {
        return myScore;
    }

    public ScoreDetailDTO getScoreDetail() {
        return scoreDetail;
    }

    public int getWantNum() {
        return wantNum;
    }

    public int getWatchedNum() {
        return watchedNum;
    }

    public int getCollectFlag() {
        return collectFlag;
    }

    public List<PlayListDTO> getPlayList() {
        return playList;
    }

    public int getReservationAble() {
        return reservationAble;
    }

    public String getReservationStart() {
        return reservationStart;
    }

    public String getReservationEnd() {
        return reservationEnd;
    }

    public int getIsLongTermReservation() {
        return isLongTermReservation;
    }

    public static class ScoreDetailDTO {
        private int stars1;
        private int stars2;
        private int stars3;
        private int stars4;
        private int stars5;

        public int getStars1() {
            return stars1;
        }

        public int getStars2() {
            return stars2;
        }

        public int getStars3() {
            return stars3;
        }

        public int getStars4() {
            return stars4;
        }

        public int getStars5() {
            return stars5;
        }
    }

    public static class PlayListDTO {
        private String platformName;
        private String logoUrl;
        private String url;

        public String getPlatformName() {
            return platformName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
