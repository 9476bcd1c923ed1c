package com.evnodex.banni.entity.page;

import java.util.List;

/**
 * 陪玩贡献榜（page/gamePayBValueRanking）。
 */
public class PlayerContrbuteListDatas {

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
     * 榜单分页。
     */
    public static class RetBean {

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
         * 一行：id 为用户 id，数值为整数文本。
         */
        public static class DataBean {

            private int id;
            private String nick_name;
            private String avatar;
            private String total_pay_b_value;
            private ExpLevelBean exp_level;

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

            public String getTotal_pay_b_value() {
                return total_pay_b_value;
            }

            public void setTotal_pay_b_value(String total_pay_b_value) {
                this.total_pay_b_value = total_pay_b_value;
            }

            public ExpLevelBean getExp_level() {
                return exp_level;
            }

            public void setExp_level(ExpLevelBean exp_level) {
                this.exp_level = exp_level;
            }

            /**
             * 经验等级。
             */
            public static class ExpLevelBean {

                private int id;
                private String name;
                private String img;
                private int level;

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

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }
            }
        }
    }
}
