/*
 * Holds the recommend page response: code, message and a ret object with six independent parts,
 * namely a chat room page, notices, ads, followed users, followed players and a player list. The
 * followed users and followed players wrap lists of FollowUsersDatas.DataBean and
 * FollowPlayersDatas.DataBean, so those records read the same here as in their own paged
 * responses. The other nested classes are defined here and are distinct types from look-alikes
 * elsewhere. Every object and list field is null until set, so each part needs its own null check
 * before use.
 */
package com.evnodex.banni.entity.page;

import java.util.List;

/**
 * 推荐页（page/index）。
 */
public class PageIndexDatas {

    /**
     * An unset code reads 0, the same as an explicit 0, and ret stays null until set.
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
     * 聊天室、公告、广告、关注与推荐陪玩。
     */
    public static class RetBean {

        /**
         * Each of the six parts is set by its own setter and none depends on another, so any of
         * them may be null while the rest hold data.
         */
        private ChatroomsBean chatrooms;
        /**
         * notices and ads are lists that stay null until set; tell an empty list from a null one
         * before calling size.
         */
        private List<NoticesBean> notices;
        private List<AdsBean> ads;
        /**
         * follow_users and follow_players are wrapper objects that hold a data list, not lists
         * themselves, so reaching a record takes getFollow_users().getData() with a null check at
         * each step.
         */
        private FollowUsersBean follow_users;
        private FollowPlayersBean follow_players;
        /**
         * players is a plain list with its own PlayersBean shape, not the FollowPlayersDatas
         * record type, so code that renders followed players cannot take these items without
         * mapping them.
         */
        private List<PlayersBean> players;

        public ChatroomsBean getChatrooms() {
            return chatrooms;
        }

        public void setChatrooms(ChatroomsBean chatrooms) {
            this.chatrooms = chatrooms;
        }

        public List<NoticesBean> getNotices() {
            return notices;
        }

        public void setNotices(List<NoticesBean> notices) {
            this.notices = notices;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        public FollowUsersBean getFollow_users() {
            return follow_users;
        }

        public void setFollow_users(FollowUsersBean follow_users) {
            this.follow_users = follow_users;
        }

        public FollowPlayersBean getFollow_players() {
            return follow_players;
        }

        public void setFollow_players(FollowPlayersBean follow_players) {
            this.follow_players = follow_players;
        }

        public List<PlayersBean> getPlayers() {
            return players;
        }

        public void setPlayers(List<PlayersBean> players) {
            this.players = players;
        }

        /**
         * 聊天室分页。
         */
        public static class ChatroomsBean {

            /**
             * The counts are unchecked ints, 0 until set; nothing keeps current_page within
             * 1..last_page or makes total match the size of data.
             */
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

                /**
                 * id is an int while code is a String; the two are separate identifiers, and
                 * nothing here derives one from the other.
                 */
                private int id;
                private String code;
                private String name;
                private String logo;
                /** 0 线上，1 线下 */
                private int type;
                /**
                 * type_str is text held beside the int type, and nothing keeps the two in
                 * agreement.
                 */
                private String type_str;
                /**
                 * affiliations_count and op_affiliations_count are independent ints; nothing here
                 * makes one a part or a sum of the other.
                 */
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

        /**
         * 公告：f_id 为聊天室 id。
         */
        public static class NoticesBean {

            /**
             * f_id is an int, 0 when unset, while AdsBean's target is a String, so matching a
             * notice to an ad needs a conversion.
             */
            private int f_id;
            private String title;

            public int getF_id() {
                return f_id;
            }

            public void setF_id(int f_id) {
                this.f_id = f_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * 轮播广告：type 1 打开广告页，2 打开聊天室 target。
         */
        public static class AdsBean {

            private int id;
            private String title;
            private String img;
            /**
             * Any type other than the two in the comment above, including the unset 0, matches
             * neither case.
             */
            private int type;
            /**
             * target stays null until set, so read it only for the type that uses it.
             */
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
         * 我关注的用户。
         */
        public static class FollowUsersBean {

            /**
             * Items are FollowUsersDatas.DataBean, so this list reads exactly like that response's
             * records, and a field change there reaches here too.
             */
            private List<FollowUsersDatas.DataBean> data;

            public List<FollowUsersDatas.DataBean> getData() {
                return data;
            }

            public void setData(List<FollowUsersDatas.DataBean> data) {
                this.data = data;
            }
        }

        /**
         * 我关注的陪玩。
         */
        public static class FollowPlayersBean {

            /**
             * Items are FollowPlayersDatas.DataBean, so each record nests f_obj, its user,
             * player_game and game, and all the same null checks apply here.
             */
            private List<FollowPlayersDatas.DataBean> data;

            public List<FollowPlayersDatas.DataBean> getData() {
                return data;
            }

            public void setData(List<FollowPlayersDatas.DataBean> data) {
                this.data = data;
            }
        }

        /**
         * 推荐陪玩（未关注任何人时显示）。
         */
        public static class PlayersBean {

            /**
             * id and user_id are separate ints and user.id is a third; nothing here keeps them
             * related.
             */
            private int id;
            private int user_id;
            /**
             * user_img is separate from user.avatar and is set independently.
             */
            private String user_img;
            private UserBean user;
            /**
             * player_game is a single object, so each recommended player carries at most one skill
             * here.
             */
            private PlayerGameBean player_game;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_img() {
                return user_img;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public PlayerGameBean getPlayer_game() {
                return player_game;
            }

            public void setPlayer_game(PlayerGameBean player_game) {
                this.player_game = player_game;
            }

            /**
             * 陪玩的用户资料。
             */
            public static class UserBean {

                /**
                 * Adds age and gender to the id, avatar and nick_name held by the UserBean types
                 * in FollowPlayersDatas and NewPlayerListDatas, yet it remains a separate class
                 * from both.
                 */
                private int id;
                private String avatar;
                private String nick_name;
                /**
                 * age is a String while gender is an int, so age must be parsed before any numeric
                 * comparison, and an unset gender reads 0, the same as an explicit 0.
                 */
                private String age;
                private int gender;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }
            }

            /**
             * 陪玩技能。
             */
            public static class PlayerGameBean {

                /**
                 * player_id sits beside the outer record's id; nothing checks that the two match.
                 */
                private int id;
                private int player_id;
                /**
                 * This skill holds no b_value; only its GameBean carries base_b_value.
                 */
                private GameBean game;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getPlayer_id() {
                    return player_id;
                }

                public void setPlayer_id(int player_id) {
                    this.player_id = player_id;
                }

                public GameBean getGame() {
                    return game;
                }

                public void setGame(GameBean game) {
                    this.game = game;
                }

                /**
                 * 游戏。
                 */
                public static class GameBean {

                    /**
                     * Has no img or game_unit_str, unlike the GameBean in FollowPlayersDatas, so a
                     * view built for that class cannot take this one directly.
                     */
                    private int id;
                    private String name;
                    /**
                     * base_b_value is a double, so a value such as 0.1 is stored inexactly; format
                     * it before showing it.
                     */
                    private double base_b_value;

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

                    public double getBase_b_value() {
                        return base_b_value;
                    }

                    public void setBase_b_value(double base_b_value) {
                        this.base_b_value = base_b_value;
                    }
                }
            }
        }
    }
}
