/*
 * Holds one reply of the blacklist list request. A code and a message sit at the top level, and a
 * paged ret below them holds the records. Each record points at the blacklisted user, and that
 * user carries an experience level. The field names copy the reply's keys, underscores included,
 * so renaming a field breaks its mapping whenever the reply is read by field name. Missing numbers
 * read as 0 and missing objects or lists as null, because nothing here sets defaults.
 */
package com.evnodex.banni.view.mine.setting.blacklist;

import java.util.List;

/**
 * 黑名单（unlike/getListByCon）。
 */
public class BlackListBean {

    /**
     * Nothing in this class checks the code; callers decide which codes count as success.
     */
    private int code;
    private String message;
    /**
     * Can be null when the reply has no ret, so callers must check it before reading the page.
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
     * 分页。
     */
    public static class RetBean {

        /**
         * The page numbers as the server sends them; comparing current_page with last_page tells a
         * caller whether more pages remain, for example 2 of 3 leaves one more.
         */
        private int current_page;
        private int last_page;
        /**
         * The total across all pages, not the size of data on this page.
         */
        private int total;
        /**
         * Can be null, not just empty, when the key is missing; nothing here swaps in an empty
         * list.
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
         * 一条拉黑记录。
         */
        public static class DataBean {

            /**
             * The record's own id, separate from f_id.
             */
            private int id;
            /**
             * f_id and f_obj.id are kept as separate fields, and nothing here checks that they
             * agree.
             */
            private int f_id;
            /**
             * Can be null when the reply leaves out the user object, so callers must check it
             * before reading the name or avatar.
             */
            private FObjBean f_obj;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getF_id() {
                return f_id;
            }

            public void setF_id(int f_id) {
                this.f_id = f_id;
            }

            public FObjBean getF_obj() {
                return f_obj;
            }

            public void setF_obj(FObjBean f_obj) {
                this.f_obj = f_obj;
            }

            /**
             * 被拉黑的用户。
             */
            public static class FObjBean {

                private int id;
                private String nick_name;
                private String avatar;
                /**
                 * Can be null; level then cannot be read, and reading an absent number gives 0,
                 * not a missing value.
                 */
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

                    private int level;
                    private String name;
                    /**
                     * Kept as the string the server sends; nothing here checks or changes it.
                     */
                    private String img;

                    public int getLevel() {
                        return level;
                    }

                    public void setLevel(int level) {
                        this.level = level;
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
}
