package com.evnodex.banni.entity.chat;

import java.util.List;

/**
 * 聊天室页（page/index/chatroom）。
 */
public class ChatDatas {

    private int code;
    private String message;
    private RetBean ret;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * 广告与聊天室。
     */
    public static class RetBean {

        private List<AdsBean> ads;
        private ChatroomsBean chatrooms;

        public List<AdsBean> getAds() {
            return ads;
        }

        public void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        public ChatroomsBean getChatrooms() {
            return chatrooms;
        }

        public void setChatrooms(ChatroomsBean chatrooms) {
            this.chatrooms = chatrooms;
        }

        /**
         * 轮播广告：type 1 打开广告页，2 打开聊天室 target。
         */
        public static class AdsBean {

            private int id;
            private String title;
            private String img;
            private int type;
            private String target;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }
        }

        /**
         * 聊天室列表。
         */
        public static class ChatroomsBean {

            private int current_page;
            private int last_page;
            private int total;
            private List<DataBean> data;

            public int getCurrent_page() {
                return current_page;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * 聊天室卡片。
             */
            public static class DataBean {

                private int id;
                private String code;
                private String name;
                private String logo;
                /** 0 线上，1 线下 */
                private int type;
                private String type_str;
                private int affiliations_count;
                private int op_affiliations_count;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getType_str() {
                    return type_str;
                }

                public void setType_str(String type_str) {
                    this.type_str = type_str;
                }

                public int getAffiliations_count() {
                    return affiliations_count;
                }

                public void setAffiliations_count(int affiliations_count) {
                    this.affiliations_count = affiliations_count;
                }

                public int getOp_affiliations_count() {
                    return op_affiliations_count;
                }

                public void setOp_affiliations_count(int op_affiliations_count) {
                    this.op_affiliations_count = op_affiliations_count;
                }
            }
        }
    }
}
