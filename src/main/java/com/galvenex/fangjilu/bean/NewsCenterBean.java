/*
 * Paged message list. Each ListDTO carries text, a time, read and jump settings, a nested sender
 * (nickname, avatar) and a nested target (cover, content). Everything is read-only and filled by
 * reflection.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class NewsCenterBean {
    /**
     * total is independent of list and can exceed its size when results are paged.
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
        private String content;
        private String time;
        /**
         * readFlag, jumpType and targetType are raw ints with no constants here; each reads 0 when
         * the source omits it.
         */
        private int readFlag;
        private int jumpType;
        /**
         * jumpTo is an unchecked string, and nothing here ties it to jumpType.
         */
        private String jumpTo;
        private int targetType;
        /**
         * sender and target are null when absent, so check getSender() and getTarget() before
         * reading their fields.
         */
        private SenderDTO sender;
        private TargetDTO target;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getReadFlag() {
            return readFlag;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpTo() {
            return jumpTo;
        }

        public int getTargetType() {
            return targetType;
        }

        public SenderDTO getSender() {
            return sender;
        }

        public TargetDTO getTarget() {
            return target;
        }

        public static class SenderDTO {
            private String nickName;
            private String avatar;

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class TargetDTO {
            private String cover;
            private String content;

            public String getCover() {
                return cover;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
