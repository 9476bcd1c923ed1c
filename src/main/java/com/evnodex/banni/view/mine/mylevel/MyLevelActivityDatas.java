/*
 * Holds the reply for the level page: the envelope, the current user with an experience total and
 * a level band, and the list of equities for each level. The user's exp is an int while the band
 * edges are longs, so comparing them widens exp to long and cannot overflow on large thresholds.
 * The classes only store values and compute no progress or level. Every nested object and list is
 * null until set.
 */
package com.evnodex.banni.view.mine.mylevel;

import java.util.List;

/**
 * 我的等级页（page/getLevelPage）。
 */
public class MyLevelActivityDatas {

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
     * 用户经验与各级权益。
     */
    public static class RetBean {

        private UserBean user;
        /**
         * One LevelEquitiesBean per entry; null means no list was set, which callers must tell
         * apart from an empty list.
         */
        private List<LevelEquitiesBean> level_equities;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<LevelEquitiesBean> getLevel_equities() {
            return level_equities;
        }

        public void setLevel_equities(List<LevelEquitiesBean> level_equities) {
            this.level_equities = level_equities;
        }

        /**
         * 当前用户。
         */
        public static class UserBean {

            private int id;
            private String nick_name;
            private String avatar;
            /**
             * Set independently of exp_level, so nothing keeps this value inside the from_value to
             * to_value range of the band.
             */
            private int exp;
            /**
             * This ExpLevelBean carries from_value and to_value, unlike the three-field
             * ExpLevelBean in the profile bean; they are distinct types with the same simple name.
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

            public int getExp() {
                return exp;
            }

            public void setExp(int exp) {
                this.exp = exp;
            }

            public ExpLevelBean getExp_level() {
                return exp_level;
            }

            public void setExp_level(ExpLevelBean exp_level) {
                this.exp_level = exp_level;
            }

            /**
             * 当前等级区间；to_value 必须大于 from_value。
             */
            public static class ExpLevelBean {

                private int id;
                private String name;
                private String img;
                /**
                 * A plain int copied in by its setter; nothing here links it to the level field of
                 * LevelEquitiesBean.
                 */
                private int level;
                /**
                 * Declared as long so thresholds above 2,147,483,647, the int maximum, can be
                 * held; for example, an int exp of 1500 compared with a to_value of 3000L is
                 * widened to 1500L first.
                 */
                private long from_value;
                private long to_value;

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

                public long getFrom_value() {
                    return from_value;
                }

                public void setFrom_value(long from_value) {
                    this.from_value = from_value;
                }

                public long getTo_value() {
                    return to_value;
                }

                public void setTo_value(long to_value) {
                    this.to_value = to_value;
                }
            }
        }

        /**
         * 一级的权益。
         */
        public static class LevelEquitiesBean {

            private int id;
            /**
             * The bean does not check that levels are unique across the list, so two entries with
             * level 3 are both kept.
             */
            private int level;
            private String name;
            /**
             * Two images per equity, default_img and light_img, are stored side by side; choosing
             * between them is left to the caller.
             */
            private String default_img;
            private String light_img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getDefault_img() {
                return default_img;
            }

            public void setDefault_img(String default_img) {
                this.default_img = default_img;
            }

            public String getLight_img() {
                return light_img;
            }

            public void setLight_img(String light_img) {
                this.light_img = light_img;
            }
        }
    }
}
