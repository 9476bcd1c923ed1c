/*
 * Holds the backpack response: an int code, a String message and a ret object that keeps the owned
 * dresses and the owned tickets in two separate lists. Each dress entry nests its product, and
 * each ticket entry nests its activity ticket. Every object field and list stays null until set,
 * so walking from the response down to a product name needs a null check at each level.
 */
package com.evnodex.banni.entity.page;

import java.util.List;

/**
 * 我的背包（page/getUserDressAndTicket）。
 */
public class MallBagDatas {

    /**
     * code and message sit beside ret and are set independently; nothing here clears ret or
     * empties its lists when code is set.
     */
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
     * 装扮与券。
     */
    public static class RetBean {

        /**
         * The two lists are independent: either may be null or empty while the other has items, so
         * check each one before iterating it.
         */
        private List<UserDressesBean> user_dresses;
        private List<UserTicketsBean> user_tickets;

        public List<UserDressesBean> getUser_dresses() {
            return user_dresses;
        }

        public void setUser_dresses(List<UserDressesBean> user_dresses) {
            this.user_dresses = user_dresses;
        }

        public List<UserTicketsBean> getUser_tickets() {
            return user_tickets;
        }

        public void setUser_tickets(List<UserTicketsBean> user_tickets) {
            this.user_tickets = user_tickets;
        }

        /**
         * 我拥有的一件装扮。
         */
        public static class UserDressesBean {

            /**
             * id is this owned entry's own id and dress_product_id is the product's id;
             * dress_product.id is a third field, and nothing here keeps dress_product_id and
             * dress_product.id equal.
             */
            private int id;
            private int dress_product_id;
            private int type;
            /** 1 使用中 */
            private int is_use;
            /** yyyy-MM-dd HH:mm:ss */
            private String expire_at;
            /**
             * dress_product stays null until set, so guard it before reading name, img or gif.
             */
            private DressProductBean dress_product;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDress_product_id() {
                return dress_product_id;
            }

            public void setDress_product_id(int dress_product_id) {
                this.dress_product_id = dress_product_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * is_use is an int, not a boolean; a check against 1 treats every other value,
             * including the unset 0, as not in use.
             */
            public int getIs_use() {
                return is_use;
            }

            public void setIs_use(int is_use) {
                this.is_use = is_use;
            }

            /**
             * Returned as stored text, with no parsing; because the noted pattern runs from year
             * down to second in fixed widths, two such strings sort in time order by plain string
             * comparison.
             */
            public String getExpire_at() {
                return expire_at;
            }

            public void setExpire_at(String expire_at) {
                this.expire_at = expire_at;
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
                /**
                 * gif and gif_file_name are separate Strings set independently, so either one can
                 * be present without the other.
                 */
                private String gif;
                private String gif_file_name;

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

                public String getGif() {
                    return gif;
                }

                public void setGif(String gif) {
                    this.gif = gif;
                }

                public String getGif_file_name() {
                    return gif_file_name;
                }

                public void setGif_file_name(String gif_file_name) {
                    this.gif_file_name = gif_file_name;
                }
            }
        }

        /**
         * 我拥有的一种券。
         */
        public static class UserTicketsBean {

            private int id;
            /**
             * total_value is an int, so an unset value reads 0 and cannot be told from an explicit
             * 0.
             */
            private int total_value;
            /**
             * activity_ticket stays null until set; check it before reading the ticket's name or
             * img.
             */
            private ActivityTicketBean activity_ticket;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTotal_value() {
                return total_value;
            }

            public void setTotal_value(int total_value) {
                this.total_value = total_value;
            }

            public ActivityTicketBean getActivity_ticket() {
                return activity_ticket;
            }

            public void setActivity_ticket(ActivityTicketBean activity_ticket) {
                this.activity_ticket = activity_ticket;
            }

            /**
             * 活动券。
             */
            public static class ActivityTicketBean {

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
