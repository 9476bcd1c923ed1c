/*
 * Holds one page of gifts the current user received. ret carries the paging counters and a data
 * list, and each entry ties an amount to the sender, the chatroom it was sent in and the gift
 * itself. The sender nests further, from from_user to avatar_frame to dress_product, whose name
 * and img describe the frame. Every level is a plain holder with a getter and setter per field and
 * no logic. Object fields and the list stay null, and int fields stay 0, until set, so readers
 * must check each nested object before going deeper.
 */
package com.evnodex.banni.entity.message;

import java.util.List;

/**
 * 收到的礼物（giftOrder/getListByCon）。
 */
public class ContributeMessageDatas {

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
     * 分页。
     */
    public static class RetBean {

        /**
         * No check ties current_page to last_page, or total to the size of data; the class stores
         * whatever values are set.
         */
        private int current_page;
        private int last_page;
        private int total;
        /**
         * Null until set. setData keeps the caller's list itself, so later changes to that list
         * show through getData.
         */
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
         * 一笔送给我的礼物。
         */
        public static class DataBean {

            /**
             * Identifies this received-gift entry, separate from the gift's own id in gift.id.
             */
            private int id;
            /**
             * Kept beside from_user.id; nothing in this class keeps the two equal, so they can
             * differ if set separately.
             */
            private int from_user_id;
            /**
             * Stored as given with no range check; an unset amount reads 0.
             */
            private int amount;
            /** 1 我已关注送礼人 */
            private int is_followed;
            /**
             * Null when never set; the sender's nickname, avatar and frame all sit behind this
             * object.
             */
            private FromUserBean from_user;
            /**
             * Null when never set; only the room's id and name are kept.
             */
            private ChatroomBean chatroom;
            private GiftBean gift;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFrom_user_id() {
                return from_user_id;
            }

            public void setFrom_user_id(int from_user_id) {
                this.from_user_id = from_user_id;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getIs_followed() {
                return is_followed;
            }

            /**
             * Any int is accepted here; an unset flag reads 0.
             */
            public void setIs_followed(int is_followed) {
                this.is_followed = is_followed;
            }

            public FromUserBean getFrom_user() {
                return from_user;
            }

            public void setFrom_user(FromUserBean from_user) {
                this.from_user = from_user;
            }

            public ChatroomBean getChatroom() {
                return chatroom;
            }

            public void setChatroom(ChatroomBean chatroom) {
                this.chatroom = chatroom;
            }

            public GiftBean getGift() {
                return gift;
            }

            public void setGift(GiftBean gift) {
                this.gift = gift;
            }

            /**
             * 送礼人。
             */
            public static class FromUserBean {

                private int id;
                private String nick_name;
                private String avatar;
                /**
                 * Null when no frame was set; the frame's name and image come through
                 * dress_product one level further down.
                 */
                private AvatarFrameBean avatar_frame;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public AvatarFrameBean getAvatar_frame() {
                    return avatar_frame;
                }

                public void setAvatar_frame(AvatarFrameBean avatar_frame) {
                    this.avatar_frame = avatar_frame;
                }

                /**
                 * 头像框装扮。
                 */
                public static class AvatarFrameBean {

                    private int id;
                    /**
                     * An int flag, not a boolean; an unset value reads 0, and nothing here limits
                     * it to 0 or 1.
                     */
                    private int is_use;
                    /**
                     * Null when never set; holds the name and img of the frame item.
                     */
                    private DressProductBean dress_product;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getIs_use() {
                        return is_use;
                    }

                    public void setIs_use(int is_use) {
                        this.is_use = is_use;
                    }

                    public DressProductBean getDress_product() {
                        return dress_product;
                    }

                    public void setDress_product(DressProductBean dress_product) {
                        this.dress_product = dress_product;
                    }

                    /**
                     * 装扮商品。
                     */
                    public static class DressProductBean {

                        private int id;
                        private String name;
                        private String img;

                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getImg() {
                            return img;
                        }

                        public void setImg(String img) {
                            this.img = img;
                        }
                    }
                }
            }

            /**
             * 所在聊天室。
             */
            public static class ChatroomBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * 礼物。
             */
            public static class GiftBean {

                /**
                 * Has the same id, name and img fields as DressProductBean but is a separate type,
                 * so one cannot be passed where the other is expected.
                 */
                private int id;
                private String name;
                private String img;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }
    }
}
