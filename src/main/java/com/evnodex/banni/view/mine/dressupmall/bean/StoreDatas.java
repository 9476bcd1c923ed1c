/*
 * Holds the dress-up store's index reply as nested plain objects: a code and a message, then ret,
 * which carries a list of ads and one page of products. The product page keeps its paging numbers
 * (current_page, last_page, total) beside its list of items, and each item has a name, image,
 * type, price and duration. The accessors set and return every field unchanged, and nothing here
 * is checked or computed.
 */
package com.evnodex.banni.view.mine.dressupmall.bean;

import java.util.List;

/**
 * 装扮商城首页（page/getDressProductIndex）。
 */
public class StoreDatas {

    private int code;
    private String message;
    /**
     * This is null until set, and the ads list and product page inside it are also null until
     * assigned, so each level needs a null check before it is used.
     */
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
     * 广告与商品。
     */
    public static class RetBean {

        /**
         * This is null when no list was set, which differs from an empty list that holds no ads.
         */
        private List<AdsBean> ads;
        private DressProductsBean dress_products;

        public List<AdsBean> getAds() {
            return ads;
        }

        public void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        public DressProductsBean getDress_products() {
            return dress_products;
        }

        public void setDress_products(DressProductsBean dress_products) {
            this.dress_products = dress_products;
        }

        /**
         * 轮播广告。
         */
        public static class AdsBean {

            /**
             * Like every int field here it defaults to 0, so a missing id cannot be told apart
             * from an id of 0.
             */
            private int id;
            private String title;
            private String img;
            /**
             * This is a raw int with no checked range, and target is a separate string; nothing
             * here ties the two together.
             */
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
         * 商品分页。
         */
        public static class DressProductsBean {

            /**
             * These are stored as given, and nothing here checks that current_page does not exceed
             * last_page or that total matches the size of the list.
             */
            private int current_page;
            private int last_page;
            private int total;
            /**
             * This is the list as set and may be null; its size is independent of total, which is
             * a separate stored number.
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
             * 一件装扮商品；give_time 为每份的时长，单位见 time_type_str。
             */
            public static class DataBean {

                /**
                 * This is 0 when no id was set, since an int field defaults to 0 rather than null.
                 */
                private int id;
                private String name;
                private String img;
                /**
                 * This is a raw int for each product, stored apart from the ad type above.
                 */
                private int type;
                /**
                 * Because it is stored as an int, a price is a whole number with no fractional
                 * part.
                 */
                private int sale_price;
                private int give_time;
                /**
                 * This is a display string that is null until set; nothing here converts it into a
                 * numeric unit.
                 */
                private String time_type_str;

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

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getSale_price() {
                    return sale_price;
                }

                public void setSale_price(int sale_price) {
                    this.sale_price = sale_price;
                }

                public int getGive_time() {
                    return give_time;
                }

                public void setGive_time(int give_time) {
                    this.give_time = give_time;
                }

                public String getTime_type_str() {
                    return time_type_str;
                }

                public void setTime_type_str(String time_type_str) {
                    this.time_type_str = time_type_str;
                }
            }
        }
    }
}
