/*
 * Holds the reply to a chat room request as a tree of plain mutable beans. The outer object
 * carries a numeric code, a message and a result flag, plus one RetBean. RetBean in turn holds the
 * room with its admin, the current user, that user's own seat record, the full seat list with each
 * seated user's wallet and decorations, and a list of ads. No method computes anything: each
 * getter returns its field as stored and each setter overwrites it, so any branch may be null or
 * left at its Java default. Every nested type is static, so each can be built and filled without
 * an outer instance.
 */
package com.evnodex.banni.entity.activity_chat_room;

import com.evnodex.banni.entity.base_java_bean.BaseJson;

import java.util.List;

/**
 * 聊天室返回实体类
 */

public class ChatRoomDatas extends  BaseJson{

    /**
     * Numeric status of the reply. It is a primitive int, so if whatever fills this bean never
     * sets it, it reads as 0. A caller cannot tell an explicit 0 from an unset one.
     */
    private int code;
    /**
     * Backs the overriding getMessage and setMessage below. Because those override BaseJson's
     * methods, any code that holds this object as a BaseJson and calls them reads and writes this
     * field, not any state BaseJson keeps.
     */
    private String message;
    /**
     * Success flag kept apart from code. Nothing here checks that the two agree, so a caller may
     * see result true with any code value, or false with any. Left unset, it reads as false.
     */
    private boolean result;
    /**
     * Carries all of the reply's data. It stays null until setRet is called, so every path from
     * the outer object into the room, user or seat data has to survive a null here first.
     */
    private RetBean ret;

    /**
     * Returns the stored status number with no mapping or check. The same value goes back whether
     * it came from the reply or was written later through setCode.
     */
    public int getCode() {
        return code;
    }

    /**
     * Overwrites the status number outright. A later call replaces an earlier one, and nothing
     * keeps it in step with result or message.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Dynamic dispatch picks this method even for callers typed as BaseJson, so the value they see
     * is this class's own message field.
     */
    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Writes this class's own message field. Because the method overrides BaseJson's setter, a
     * caller holding a BaseJson reference that sets the message also lands here.
     */
    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Bean-style is-prefixed getter for the primitive flag. It never returns null, and returns
     * false when the flag was never set.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Returns the stored payload reference itself, so changes made through the returned RetBean
     * are visible to every other holder of this reply.
     */
    public RetBean getRet() {
        return ret;
    }

    /**
     * Replaces the whole payload at once. Any earlier RetBean, with its lists and nested beans, is
     * no longer reachable from this reply unless a caller kept its own reference.
     */
    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * Groups everything the reply returns for one room and one viewing user. It has room data, the
     * viewer's role, mute state and own seat, the seat list, ads and a few counters. Each piece is
     * independent; nothing cross-checks, for example, that the viewer's seat appears in
     * chatroom_mikes.
     */
    public static class RetBean {

        /**
         * A count stored as a plain int. It is not derived from any list held here, so it can
         * differ from the size of any collection in this bean.
         */
        private int chatroom_mike_applying_users_num;
        /**
         * The viewer's own seat as a single record, shaped unlike the entries of chatroom_mikes:
         * it has seq, status and deleted_at, but no nested user or text labels. Code that moves
         * data between the two shapes has to copy field by field.
         */
        private IsOnMikeBean is_on_mike;
        private ChatroomBean chatroom;
        /**
         * Role kept as free text, so callers compare strings rather than enum constants. A null
         * here is a separate case from any role value.
         */
        private String user_role_in_chatroom;
        /**
         * Primitive boolean, so an unset value reads as false. Bean naming puts "is" in front of
         * the field name, which gives the accessor the doubled name isIs_mute_in_chatroom.
         */
        private boolean is_mute_in_chatroom;
        /**
         * Typed Object, so it can hold anything from null to a nested map or list. A caller must
         * check the runtime type before use; no typed bean describes its shape here.
         */
        private Object curr_chatroom_mike_apply;
        private UserBean user;
        /**
         * Stored as an int rather than a boolean, so callers test it numerically. Left unset, it
         * reads as 0.
         */
        private int is_followed_admin_user;
        /**
         * Ad list; null and an empty list are different states here. Neither is turned into the
         * other by this class.
         */
        private List<AdBean> ad;
        /**
         * One entry per seat, each with its own nested user. The list reference is stored and
         * returned as is, so the order it was filled in is the order callers see.
         */
        private List<ChatroomMikesBean> chatroom_mikes;

        /**
         * Plain string copied in from the reply. It is not validated or trimmed, and is null when
         * never set.
         */
        private String token;


        /**
         * Balance as a 32-bit int. A value above 2147483647 cannot be held, and the setter accepts
         * negative numbers too, since nothing here checks the range.
         */
        private int b_purse_balance_value;


        /**
         * Returns the stored list reference, not a copy. Adding to or removing from the result
         * changes what every later caller of getAd sees.
         */
        public List<AdBean> getAd() {
            return ad;
        }

        /**
         * Keeps the caller's list object itself. Later changes the caller makes to that list show
         * through getAd.
         */
        public void setAd(List<AdBean> ad) {
            this.ad = ad;
        }

        /**
         * Returns the stored counter unchanged. It is not recomputed from seat or apply data.
         */
        public int getChatroom_mike_applying_users_num() {
            return chatroom_mike_applying_users_num;
        }

        public void setChatroom_mike_applying_users_num(int chatroom_mike_applying_users_num) {
            this.chatroom_mike_applying_users_num = chatroom_mike_applying_users_num;
        }

        /**
         * May return null when the viewer's seat record was never set. Callers must check before
         * reading mike_pos or lock_status from it.
         */
        public IsOnMikeBean getIs_on_mike() {
            return is_on_mike;
        }

        public void setIs_on_mike(IsOnMikeBean is_on_mike) {
            this.is_on_mike = is_on_mike;
        }

        /**
         * Entry point to the room's details and its admin user. It returns null if nothing was
         * set, so chained calls such as getChatroom().getAdmin_user() need a check at each step.
         */
        public ChatroomBean getChatroom() {
            return chatroom;
        }

        public void setChatroom(ChatroomBean chatroom) {
            this.chatroom = chatroom;
        }

        /**
         * Returns Object, so a caller must cast or inspect it. The class gives no guarantee about
         * its runtime type.
         */
        public Object getCurr_chatroom_mike_apply() {
            return curr_chatroom_mike_apply;
        }

        /**
         * Accepts any object, including null, with no check. Whatever is stored comes back
         * unchanged from the getter.
         */
        public void setCurr_chatroom_mike_apply(Object curr_chatroom_mike_apply) {
            this.curr_chatroom_mike_apply = curr_chatroom_mike_apply;
        }

        /**
         * Doubled "is" comes from bean naming applied to a field already named
         * is_mute_in_chatroom. Renaming either the field or the method breaks the pairing.
         */
        public boolean isIs_mute_in_chatroom() {
            return is_mute_in_chatroom;
        }

        public void setIs_mute_in_chatroom(boolean is_mute_in_chatroom) {
            this.is_mute_in_chatroom = is_mute_in_chatroom;
        }

        /**
         * Current user as a UserBean, the one user shape here that carries a nested exp_level
         * object. The room admin and the seated users use other classes without it.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Raw role text, with no normalizing of case or whitespace. Two roles that differ only in
         * case compare as different strings.
         */
        public String getUser_role_in_chatroom() {
            return user_role_in_chatroom;
        }

        public void setUser_role_in_chatroom(String user_role_in_chatroom) {
            this.user_role_in_chatroom = user_role_in_chatroom;
        }

        /**
         * Returns the 32-bit balance as stored. Sums built from it in int arithmetic can wrap past
         * 2147483647 without warning.
         */
        public int getB_purse_balance_value() {
            return b_purse_balance_value;
        }

        public void setB_purse_balance_value(int b_purse_balance_value) {
            this.b_purse_balance_value = b_purse_balance_value;
        }

        /**
         * Numeric follow indicator, returned as the stored int with no conversion to a boolean.
         */
        public int getIs_followed_admin_user() {
            return is_followed_admin_user;
        }

        public void setIs_followed_admin_user(int is_followed_admin_user) {
            this.is_followed_admin_user = is_followed_admin_user;
        }

        /**
         * Returns null if no token was set. An empty string, if one was stored, comes back as is.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
        /**
         * Returns the live seat list. Sorting or filtering it in place reorders the data for every
         * other reader of this RetBean.
         */
        public List<ChatroomMikesBean> getChatroom_mikes() {
            return chatroom_mikes;
        }

        /**
         * Stores the list reference given. Passing null clears the seat list and makes later
         * getChatroom_mikes calls return null.
         */
        public void setChatroom_mikes(List<ChatroomMikesBean> chatroom_mikes) {
            this.chatroom_mikes = chatroom_mikes;
        }

        /**
         * Seat record for the viewer alone. Its integer flags have no text twins, unlike
         * ChatroomMikesBean, so callers that need display labels must produce them elsewhere.
         */
        public static class IsOnMikeBean {

            /**
             * Links the seat to a room and a user by plain ints. Nothing checks them against
             * ChatroomBean.id or UserBean.id held elsewhere in the same RetBean.
             */
            private int chatroom_id;
            private int user_id;
            /**
             * Ordering value, kept apart from mike_pos. The two can differ, and this class never
             * derives one from the other.
             */
            private int seq;
            /**
             * Seat position as an int. It defaults to 0 when unset, so an unset value is
             * indistinguishable from a real position 0.
             */
            private int mike_pos;
            /**
             * Several seat states are stored as independent ints: lock, user close, admin close
             * and busy. Any combination can be present at once, since nothing here enforces
             * exclusivity.
             */
            private int lock_status;
            private int is_close;
            private int is_admin_close;
            private int busy_flag;
            private int id;
            private int status;
            /**
             * Typed Object rather than String, so a caller must check the runtime type before
             * treating it as text.
             */
            private Object deleted_at;
            /**
             * Timestamps stay as strings and are never parsed here. Ordering them as text only
             * works if every value uses the same fixed-width format.
             */
            private String created_at;
            private String updated_at;

            /**
             * Returns the lock state as stored. There is no text label here, unlike
             * ChatroomMikesBean, which pairs lock_status with lock_status_str.
             */
            public int getLock_status() {
                return lock_status;
            }

            public void setLock_status(int lock_status) {
                this.lock_status = lock_status;
            }

            public int getIs_close() {
                return is_close;
            }

            public void setIs_close(int is_close) {
                this.is_close = is_close;
            }

            /**
             * Raw creation time text, or null when unset.
             */
            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getMike_pos() {
                return mike_pos;
            }

            public void setMike_pos(int mike_pos) {
                this.mike_pos = mike_pos;
            }

            /**
             * Returns Object, so the caller gets the value in whatever form it was set, or null.
             */
            public Object getDeleted_at() {
                return deleted_at;
            }

            public void setDeleted_at(Object deleted_at) {
                this.deleted_at = deleted_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public int getIs_admin_close() {
                return is_admin_close;
            }

            public void setIs_admin_close(int is_admin_close) {
                this.is_admin_close = is_admin_close;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Record id of this seat row, distinct from user_id and chatroom_id. Code matching
             * seats should pick the id it means, since all three are plain ints.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getChatroom_id() {
                return chatroom_id;
            }

            public void setChatroom_id(int chatroom_id) {
                this.chatroom_id = chatroom_id;
            }

            /**
             * Ordering value as stored. It is not used by this class to sort anything.
             */
            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            /**
             * Busy state as a raw int, returned unchanged.
             */
            public int getBusy_flag() {
                return busy_flag;
            }

            public void setBusy_flag(int busy_flag) {
                this.busy_flag = busy_flag;
            }

            /**
             * Row status as an int. It is independent of lock_status, is_close and busy_flag.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Full room description, including its admin user. Several pairs carry the same fact
         * twice: is_recomm with is_recomm_str, status with status_str, type with type_str. The
         * class never derives one from the other, so a setter changes only its own half of each
         * pair.
         */
        public static class ChatroomBean {

            /**
             * Room id as an int. The room's code below is a separate String.
             */
            private int id;
            private String logo;
            private String name;
            /**
             * A String here, while the outer ChatroomDatas.code is an int. The two share a name
             * but not a type or meaning, so do not pass one where the other is expected.
             */
            private String code;
            private int admin_user_id;
            private String intro;
            private int is_recomm;
            private int guild_id;
            /**
             * The neighbouring chat room id is a String while the conference id and password after
             * it are typed Object. Callers must not assume the three share a type.
             */
            private String easemob_chatroom_id;
            private Object easemob_conference_id;
            private Object easemob_conference_password;
            /**
             * Typed Object even though it reads like an id. A caller has to check for a number, a
             * string or null before using it.
             */
            private Object chatroom_type_id;
            /**
             * Room status, chatroom_status, audit_status and is_mute are four separate ints. No
             * method relates them, so each must be read on its own.
             */
            private int status;
            private int seq;
            private String bg_img;
            private String created_at;
            /**
             * A total kept as text, not a number. Arithmetic needs an explicit parse, which fails
             * on null or on non-numeric text.
             */
            private String total_receive_c_value;
            /**
             * Nested admin profile, null when unset. It is a separate bean from admin_user_id, and
             * nothing checks that admin_user.id equals admin_user_id.
             */
            private AdminUserBean admin_user;
            private int chatroom_status;
            private int type;
            /**
             * HTML content held as a String. AdBean holds a field of the same name typed Object,
             * so the two cannot be assigned to each other without a cast or conversion.
             */
            private String content_html;
            /**
             * Text twin of the int is_recomm. Each has its own setter, so updating one leaves the
             * other stale until it is set as well.
             */
            private String is_recomm_str;
            private int is_mute;
            private String play_at;
            private String status_str;
            private String type_str;

            /**
             * Admin and audit references, audit time, deletion time and ban record are all typed
             * Object. Each may be null or any value, so every read needs a runtime type check.
             */
            private Object admin_id;
            private Object audit_admin_id;
            /**
             * The two affiliation counts are independent ints. Neither is computed from the other
             * or from any list.
             */
            private int affiliations_count;
            private Object audit_at;
            private Object deleted_at;
            private int op_affiliations_count;
            private String updated_at;
            private int audit_status;
            private Object ban_record;
            /**
             * Counter stored as a 32-bit int, with no lower or upper bound enforced by its setter.
             */
            private int join_leave_times;

            /**
             * Returns the ban record in whatever form it was stored, typed Object.
             */
            public Object getBan_record() {
                return ban_record;
            }

            public void setBan_record(Object ban_record) {
                this.ban_record = ban_record;
            }

            /**
             * Returns the room's text code, which differs from the numeric outer reply code.
             */
            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getJoin_leave_times() {
                return join_leave_times;
            }

            public void setJoin_leave_times(int join_leave_times) {
                this.join_leave_times = join_leave_times;
            }

            /**
             * Creation time text as stored, with no parsing or time zone handling.
             */
            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getPlay_at() {
                return play_at;
            }

            public void setPlay_at(String play_at) {
                this.play_at = play_at;
            }

            /**
             * Audit state as a raw int. There is no text twin for it in this class.
             */
            public int getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(int audit_status) {
                this.audit_status = audit_status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            /**
             * Returns only the text twin. If only is_recomm was set, this stays null.
             */
            public String getIs_recomm_str() {
                return is_recomm_str;
            }

            public void setIs_recomm_str(String is_recomm_str) {
                this.is_recomm_str = is_recomm_str;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            /**
             * Mute setting as an int. RetBean.is_mute_in_chatroom is a separate boolean about the
             * viewer, and this class does not relate the two.
             */
            public int getIs_mute() {
                return is_mute;
            }

            public void setIs_mute(int is_mute) {
                this.is_mute = is_mute;
            }

            public int getOp_affiliations_count() {
                return op_affiliations_count;
            }

            public void setOp_affiliations_count(int op_affiliations_count) {
                this.op_affiliations_count = op_affiliations_count;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getType_str() {
                return type_str;
            }

            public void setType_str(String type_str) {
                this.type_str = type_str;
            }

            public String getBg_img() {
                return bg_img;
            }

            public void setBg_img(String bg_img) {
                this.bg_img = bg_img;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Numeric recommend flag. Setting it does not update is_recomm_str.
             */
            public int getIs_recomm() {
                return is_recomm;
            }

            public void setIs_recomm(int is_recomm) {
                this.is_recomm = is_recomm;
            }

            /**
             * Returns the stored count, not a size computed from any list.
             */
            public int getAffiliations_count() {
                return affiliations_count;
            }

            public void setAffiliations_count(int affiliations_count) {
                this.affiliations_count = affiliations_count;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public Object getChatroom_type_id() {
                return chatroom_type_id;
            }

            public void setChatroom_type_id(Object chatroom_type_id) {
                this.chatroom_type_id = chatroom_type_id;
            }

            /**
             * Typed Object; the stored value comes back unchanged, including null.
             */
            public Object getEasemob_conference_password() {
                return easemob_conference_password;
            }

            public void setEasemob_conference_password(Object easemob_conference_password) {
                this.easemob_conference_password = easemob_conference_password;
            }

            public int getAdmin_user_id() {
                return admin_user_id;
            }

            public void setAdmin_user_id(int admin_user_id) {
                this.admin_user_id = admin_user_id;
            }

            public Object getAudit_admin_id() {
                return audit_admin_id;
            }

            public void setAudit_admin_id(Object audit_admin_id) {
                this.audit_admin_id = audit_admin_id;
            }

            /**
             * Text twin of status; it can disagree with getStatus if only one of the two was set.
             */
            public String getStatus_str() {
                return status_str;
            }

            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }

            /**
             * A second status int, separate from status and audit_status.
             */
            public int getChatroom_status() {
                return chatroom_status;
            }

            public void setChatroom_status(int chatroom_status) {
                this.chatroom_status = chatroom_status;
            }

            public Object getDeleted_at() {
                return deleted_at;
            }

            public void setDeleted_at(Object deleted_at) {
                this.deleted_at = deleted_at;
            }

            public Object getAdmin_id() {
                return admin_id;
            }

            public void setAdmin_id(Object admin_id) {
                this.admin_id = admin_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getGuild_id() {
                return guild_id;
            }

            public void setGuild_id(int guild_id) {
                this.guild_id = guild_id;
            }

            /**
             * The only id of this group typed String. Empty and null are distinct results.
             */
            public String getEasemob_chatroom_id() {
                return easemob_chatroom_id;
            }

            public void setEasemob_chatroom_id(String easemob_chatroom_id) {
                this.easemob_chatroom_id = easemob_chatroom_id;
            }

            public Object getAudit_at() {
                return audit_at;
            }

            public void setAudit_at(Object audit_at) {
                this.audit_at = audit_at;
            }

            public Object getEasemob_conference_id() {
                return easemob_conference_id;
            }

            public void setEasemob_conference_id(Object easemob_conference_id) {
                this.easemob_conference_id = easemob_conference_id;
            }

            /**
             * Raw HTML text, returned as stored.
             */
            public String getContent_html() {
                return content_html;
            }

            public void setContent_html(String content_html) {
                this.content_html = content_html;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns text that callers parse if they need a number. Null when unset.
             */
            public String getTotal_receive_c_value() {
                return total_receive_c_value;
            }

            public void setTotal_receive_c_value(String total_receive_c_value) {
                this.total_receive_c_value = total_receive_c_value;
            }

            /**
             * Nested admin profile, or null. Its fields are read without any check against
             * admin_user_id.
             */
            public AdminUserBean getAdmin_user() {
                return admin_user;
            }

            public void setAdmin_user(AdminUserBean admin_user) {
                this.admin_user = admin_user;
            }

            /**
             * Profile shape used for the room admin. It overlaps with UserBean but lacks
             * exp_level, deleted_at, status and the other UserBean extras, so code written for
             * UserBean cannot take this type directly.
             */
            public static class AdminUserBean {

                /**
                 * Audio length as an int. Its unit is not stated by this class, and the value is
                 * stored as given.
                 */
                private int audio_duration;
                private int id;
                private String code;
                /**
                 * Gender as an int with a separate gender_str text twin. As elsewhere, setting one
                 * does not change the other.
                 */
                private int gender;
                /**
                 * Free text city. Country and province beside it are typed Object, so the three
                 * location fields need different handling.
                 */
                private String city;
                private String sign;
                private String audio;
                private String avatar;
                /**
                 * Birthday and constellation are independent strings. Neither is derived from the
                 * other here.
                 */
                private String birthday;
                private String constellation;
                private String created_at;
                /**
                 * Experience, level and exp_level_id are three ints stored separately. No method
                 * keeps them consistent with each other.
                 */
                private int exp;
                private int height;
                private int level;
                private int weight;
                private String bg_img;
                private String easemob_password;
                private String nick_name;
                /**
                 * Typed Object, unlike city, so a caller must check whether a string, a nested
                 * object or null was stored.
                 */
                private Object country;
                private Object province;
                private String status_str;
                private String gender_str;
                private int type;
                private int exp_level_id;
                private String jpush_uuid;

                /**
                 * Returns birthday text exactly as stored, with no date parsing.
                 */
                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                /**
                 * Returns the stored object, whose runtime type is not fixed by this class.
                 */
                public Object getCountry() {
                    return country;
                }

                public void setCountry(Object country) {
                    this.country = country;
                }

                public int getAudio_duration() {
                    return audio_duration;
                }

                public void setAudio_duration(int audio_duration) {
                    this.audio_duration = audio_duration;
                }

                /**
                 * The user's text code, separate from the numeric id.
                 */
                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                /**
                 * Raw numeric gender. getGender_str returns the text form independently.
                 */
                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                /**
                 * Account type as an int, returned unchanged.
                 */
                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getJpush_uuid() {
                    return jpush_uuid;
                }

                public void setJpush_uuid(String jpush_uuid) {
                    this.jpush_uuid = jpush_uuid;
                }

                public Object getProvince() {
                    return province;
                }

                public void setProvince(Object province) {
                    this.province = province;
                }

                public String getConstellation() {
                    return constellation;
                }

                public void setConstellation(String constellation) {
                    this.constellation = constellation;
                }

                public String getBg_img() {
                    return bg_img;
                }

                public void setBg_img(String bg_img) {
                    this.bg_img = bg_img;
                }

                /**
                 * Only an id reference to a level. This class holds no nested level bean, unlike
                 * UserBean.
                 */
                public int getExp_level_id() {
                    return exp_level_id;
                }

                public void setExp_level_id(int exp_level_id) {
                    this.exp_level_id = exp_level_id;
                }

                /**
                 * Numeric user id. Compare it with admin_user_id on the enclosing ChatroomBean
                 * when the two must match, since nothing checks it here.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getAudio() {
                    return audio;
                }

                public void setAudio(String audio) {
                    this.audio = audio;
                }

                /**
                 * Experience value as a 32-bit int, with no range check on set.
                 */
                public int getExp() {
                    return exp;
                }

                public void setExp(int exp) {
                    this.exp = exp;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public int getWeight() {
                    return weight;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }

                /**
                 * Text form of a status, although this class stores no numeric status beside it.
                 */
                public String getStatus_str() {
                    return status_str;
                }

                public void setStatus_str(String status_str) {
                    this.status_str = status_str;
                }

                /**
                 * Avatar reference as a String, or null when unset.
                 */
                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getEasemob_password() {
                    return easemob_password;
                }

                public void setEasemob_password(String easemob_password) {
                    this.easemob_password = easemob_password;
                }

                /**
                 * Display name as stored, with no trimming or length limit.
                 */
                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                /**
                 * Text twin of gender; it may be out of step with getGender if only one was set.
                 */
                public String getGender_str() {
                    return gender_str;
                }

                public void setGender_str(String gender_str) {
                    this.gender_str = gender_str;
                }
            }
        }

        /**
         * Profile of the user the reply is about. It is the only user shape here with a nested
         * ExpLevelBean, and it adds point, seq, status, system_flag and several Object-typed
         * fields. It has no wallet or decoration fields, which appear only on UserBeanX.
         */
        public static class UserBean {

            private int audio_duration;
            private int id;
            private String code;
            private int gender;
            private String city;
            private String sign;
            private String audio;
            private String avatar;
            private String birthday;
            private String constellation;
            private String created_at;
            private int exp;
            private int height;
            private int level;
            /**
             * Nested level bean, null when unset. It is stored separately from the exp_level_id
             * int, so the id and the bean's own id can differ.
             */
            private ExpLevelBean exp_level;
            private int weight;
            private String bg_img;
            private String easemob_password;
            private String nick_name;
            private Object country;
            private Object province;
            private String status_str;
            private String gender_str;
            private int type;
            private int exp_level_id;
            /**
             * Several reference fields of this class are typed Object: deletion time, the
             * a_user_id and b_code references, address, country, province and language. Each needs
             * a runtime type check.
             */
            private Object deleted_at;
            private String jpush_uuid;
            private Object a_user_id;
            private Object address;
            private Object b_code;
            /**
             * Point balance as a 32-bit int, separate from experience and from any wallet value.
             */
            private int point;
            private int seq;


            private int status;
            private String updated_at;


            private Object language;

            /**
             * Flag held as an int, defaulting to 0 when unset.
             */
            private int system_flag;

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            /**
             * Returns country as an Object of unfixed runtime type.
             */
            public Object getCountry() {
                return country;
            }

            public void setCountry(Object country) {
                this.country = country;
            }

            public int getAudio_duration() {
                return audio_duration;
            }

            public void setAudio_duration(int audio_duration) {
                this.audio_duration = audio_duration;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            /**
             * Returns the flag as a raw int.
             */
            public int getSystem_flag() {
                return system_flag;
            }

            public void setSystem_flag(int system_flag) {
                this.system_flag = system_flag;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            /**
             * Returns the stored Object, which may be null.
             */
            public Object getA_user_id() {
                return a_user_id;
            }

            public void setA_user_id(Object a_user_id) {
                this.a_user_id = a_user_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            /**
             * Language held as Object, returned unchanged.
             */
            public Object getLanguage() {
                return language;
            }

            public void setLanguage(Object language) {
                this.language = language;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Returns the Object-typed code. The text code from getCode is a separate field.
             */
            public Object getB_code() {
                return b_code;
            }

            public void setB_code(Object b_code) {
                this.b_code = b_code;
            }

            /**
             * Returns the point count as stored, never derived from exp or level.
             */
            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public String getJpush_uuid() {
                return jpush_uuid;
            }

            public void setJpush_uuid(String jpush_uuid) {
                this.jpush_uuid = jpush_uuid;
            }

            public Object getProvince() {
                return province;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getConstellation() {
                return constellation;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public String getBg_img() {
                return bg_img;
            }

            public void setBg_img(String bg_img) {
                this.bg_img = bg_img;
            }

            /**
             * Level reference id only. Use getExp_level for the level's name, image and value
             * range.
             */
            public int getExp_level_id() {
                return exp_level_id;
            }

            public void setExp_level_id(int exp_level_id) {
                this.exp_level_id = exp_level_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            /**
             * Raw experience number. It is not checked against exp_level's from_value or to_value.
             */
            public int getExp() {
                return exp;
            }

            public void setExp(int exp) {
                this.exp = exp;
            }

            /**
             * Ordering value as stored.
             */
            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            /**
             * Address typed Object, which may be null.
             */
            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            /**
             * May return null. Callers reading the level name or image must check first.
             */
            public ExpLevelBean getExp_level() {
                return exp_level;
            }

            public void setExp_level(ExpLevelBean exp_level) {
                this.exp_level = exp_level;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getStatus_str() {
                return status_str;
            }

            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * Deletion marker in whatever form it was set.
             */
            public Object getDeleted_at() {
                return deleted_at;
            }

            public void setDeleted_at(Object deleted_at) {
                this.deleted_at = deleted_at;
            }

            public String getEasemob_password() {
                return easemob_password;
            }

            public void setEasemob_password(String easemob_password) {
                this.easemob_password = easemob_password;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getGender_str() {
                return gender_str;
            }

            public void setGender_str(String gender_str) {
                this.gender_str = gender_str;
            }

            /**
             * User status as an int. It is separate from status_str, whose text is set on its own.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * One experience level with its value range. from_value is an int while to_value is a
             * long, so comparing an exp int against the range widens it to long. For example, exp
             * 500 against from_value 0 and to_value 3000000000 stays correct, where an int upper
             * bound could not hold 3000000000.
             */
            public static class ExpLevelBean {

                private int id;
                private String name;
                private int from_value;
                /**
                 * A long, allowing an upper bound beyond 2147483647, which an int from_value could
                 * not express.
                 */
                private long to_value;
                private String img;
                /**
                 * Image reference and its file name are separate strings. Neither is derived from
                 * the other.
                 */
                private String img_file_name;
                /**
                 * Free remark typed Object, which may be null.
                 */
                private Object remark;
                private int seq;
                private int status;
                private String created_at;
                private String updated_at;
                /**
                 * Level number, independent of the id field. The two need not be equal.
                 */
                private int level;
                private Object deleted_at;
                /**
                 * Text version tag, returned unchanged.
                 */
                private String version;

                /**
                 * Returns the image reference text, or null.
                 */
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

                /**
                 * Returns the long upper bound. Narrowing it to int loses values above 2147483647.
                 */
                public long getTo_value() {
                    return to_value;
                }

                public void setTo_value(long to_value) {
                    this.to_value = to_value;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public Object getRemark() {
                    return remark;
                }

                public void setRemark(Object remark) {
                    this.remark = remark;
                }

                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
                }

                public Object getDeleted_at() {
                    return deleted_at;
                }

                public void setDeleted_at(Object deleted_at) {
                    this.deleted_at = deleted_at;
                }

                /**
                 * Returns the int lower bound. Pair it with getTo_value as a long when testing
                 * whether an exp value lies in range.
                 */
                public int getFrom_value() {
                    return from_value;
                }

                public void setFrom_value(int from_value) {
                    this.from_value = from_value;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                /**
                 * Level name text as stored.
                 */
                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImg_file_name() {
                    return img_file_name;
                }

                public void setImg_file_name(String img_file_name) {
                    this.img_file_name = img_file_name;
                }

                public int getSeq() {
                    return seq;
                }

                public void setSeq(int seq) {
                    this.seq = seq;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }

        /**
         * One seat in the room's seat list, with its seated user nested as UserBeanX. Several int
         * states have text twins (lock_status_str, busy_flag_str, is_admin_close_str,
         * is_close_str) that are set independently. The selected flag has no twin and defaults to
         * false.
         */
        public static class ChatroomMikesBean {
            /**
             * Room and user ids as plain ints. user_id is kept apart from user.id, and nothing
             * keeps the two equal.
             */
            private int chatroom_id;
            private int user_id;
            private int mike_pos;
            private int lock_status;
            private int is_close;
            private int is_admin_close;
            private int busy_flag;
            private int id;
            /**
             * Text twin of lock_status. Changing either leaves the other untouched.
             */
            private String lock_status_str;

            /**
             * Nested seated user, null when the seat has no user set. Check before reading nested
             * decorations or the wallet.
             */
            private UserBeanX user;
            private String busy_flag_str;
            private String is_admin_close_str;
            /**
             * Primitive boolean, false when unset; its accessor is isIs_mc because of bean naming.
             */
            private boolean is_mc;
            /**
             * Boolean held on the seat bean itself, defaulting to false. Since it is stored on the
             * shared list element, toggling it is visible to every reader of the same
             * chatroom_mikes list.
             */
            private boolean selected;

            private String is_close_str;

            private String created_at;

            /**
             * Returns the flag as stored; it is false for any seat whose flag was never set.
             */
            public boolean isSelected() {
                return selected;
            }

            /**
             * Writes the flag on this seat only. Other seats keep their values, so any
             * single-choice rule must be kept by the caller.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Raw lock state. getLock_status_str returns the text form, which may lag behind.
             */
            public int getLock_status() {
                return lock_status;
            }

            public void setLock_status(int lock_status) {
                this.lock_status = lock_status;
            }

            public String getIs_close_str() {
                return is_close_str;
            }

            public void setIs_close_str(String is_close_str) {
                this.is_close_str = is_close_str;
            }

            /**
             * User-side close state as an int, separate from is_admin_close.
             */
            public int getIs_close() {
                return is_close;
            }

            public void setIs_close(int is_close) {
                this.is_close = is_close;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            /**
             * Seat position as an int. An unset value reads 0, the same as a real position 0.
             */
            public int getMike_pos() {
                return mike_pos;
            }

            public void setMike_pos(int mike_pos) {
                this.mike_pos = mike_pos;
            }

            public String getLock_status_str() {
                return lock_status_str;
            }

            public void setLock_status_str(String lock_status_str) {
                this.lock_status_str = lock_status_str;
            }

            public String getBusy_flag_str() {
                return busy_flag_str;
            }

            public void setBusy_flag_str(String busy_flag_str) {
                this.busy_flag_str = busy_flag_str;
            }

            /**
             * Admin-side close state, independent of is_close. Both can be set at once.
             */
            public int getIs_admin_close() {
                return is_admin_close;
            }

            public void setIs_admin_close(int is_admin_close) {
                this.is_admin_close = is_admin_close;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Doubled "is" mirrors the field name is_mc under bean naming.
             */
            public boolean isIs_mc() {
                return is_mc;
            }

            public void setIs_mc(boolean is_mc) {
                this.is_mc = is_mc;
            }

            /**
             * Row id of the seat, distinct from mike_pos and user_id.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getChatroom_id() {
                return chatroom_id;
            }

            public void setChatroom_id(int chatroom_id) {
                this.chatroom_id = chatroom_id;
            }


            /**
             * Returns the nested user or null. Its decorations and wallet are reachable only
             * through this reference.
             */
            public UserBeanX getUser() {
                return user;
            }

            public void setUser(UserBeanX user) {
                this.user = user;
            }

            public String getIs_admin_close_str() {
                return is_admin_close_str;
            }

            public void setIs_admin_close_str(String is_admin_close_str) {
                this.is_admin_close_str = is_admin_close_str;
            }

            /**
             * Busy state as a raw int, paired with busy_flag_str set separately.
             */
            public int getBusy_flag() {
                return busy_flag;
            }

            public void setBusy_flag(int busy_flag) {
                this.busy_flag = busy_flag;
            }

            /**
             * Widest user shape in this reply, used for seated users. Besides the profile fields
             * it holds the wallet (c_purse) and four decoration records: join_effect,
             * avatar_frame, seat_frame and mount_effect. Each decoration nests its own product
             * bean, and those product classes differ in field types.
             */
            public static class UserBeanX {

                private int audio_duration;
                private int id;
                private String code;
                private int gender;
                private String city;
                private String sign;
                private String audio;
                private String avatar;
                private String birthday;
                private String constellation;
                private String created_at;
                private int exp;
                /**
                 * Level reference id only; no nested level bean exists on this shape.
                 */
                private int exp_level_id;

                private String bg_img;
                private String easemob_password;
                private String nick_name;


                private int height;
                private int level;
                private int weight;
                private int seq;
                private String gender_str;
                private int type;
                private String jpush_uuid;
                private Object deleted_at;
                private String status_str;
                private Object language;
                private Object a_user_id;
                private Object address;
                private Object b_code;
                private int system_flag;
                /**
                 * Total kept as text here too, matching ChatroomBean's field of the same name. Any
                 * sum needs a parse first.
                 */
                private String total_receive_c_value;
                private int status;
                private String updated_at;
                /**
                 * Primitive boolean, false when unset. It is kept apart from the Object-typed
                 * player field, and nothing ties the two together.
                 */
                private boolean is_player;
                private Object country;
                /**
                 * Field typed JoinEffect. Its getter, however, is declared with return type
                 * Object.
                 */
                private JoinEffect join_effect;
                /**
                 * Avatar frame record, null when unset. Its dress_product resolves to
                 * AvatarFrameBean's own nested DressProductBean, not JoinEffect's.
                 */
                private AvatarFrameBean avatar_frame;
                private SeatFrameBean seat_frame;
                /**
                 * Typed Object with no fixed shape, independent of is_player.
                 */
                private Object player;
                /**
                 * Wallet record, null when unset. Its valid and total values are separate ints.
                 */
                private CPurseBean c_purse;
                private MountEffectBean mount_effect;

                /**
                 * Point balance int, defaulting to 0.
                 */
                private int point;

                private Object province;

                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public Object getCountry() {
                    return country;
                }

                public void setCountry(Object country) {
                    this.country = country;
                }

                public int getAudio_duration() {
                    return audio_duration;
                }

                public void setAudio_duration(int audio_duration) {
                    this.audio_duration = audio_duration;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public int getSystem_flag() {
                    return system_flag;
                }

                public void setSystem_flag(int system_flag) {
                    this.system_flag = system_flag;
                }

                /**
                 * Returns the wallet bean or null. Callers reading values from it must check
                 * first.
                 */
                public CPurseBean getC_purse() {
                    return c_purse;
                }

                public void setC_purse(CPurseBean c_purse) {
                    this.c_purse = c_purse;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public Object getA_user_id() {
                    return a_user_id;
                }

                public void setA_user_id(Object a_user_id) {
                    this.a_user_id = a_user_id;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public Object getLanguage() {
                    return language;
                }

                public void setLanguage(Object language) {
                    this.language = language;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public Object getB_code() {
                    return b_code;
                }

                public void setB_code(Object b_code) {
                    this.b_code = b_code;
                }

                public int getPoint() {
                    return point;
                }

                public void setPoint(int point) {
                    this.point = point;
                }

                public String getJpush_uuid() {
                    return jpush_uuid;
                }

                public void setJpush_uuid(String jpush_uuid) {
                    this.jpush_uuid = jpush_uuid;
                }

                /**
                 * Returns the avatar frame record, null when unset.
                 */
                public AvatarFrameBean getAvatar_frame() {
                    return avatar_frame;
                }

                public void setAvatar_frame(AvatarFrameBean avatar_frame) {
                    this.avatar_frame = avatar_frame;
                }

                /**
                 * Returns the mount record, whose product type is DressProductBeanX.
                 */
                public MountEffectBean getMount_effect() {
                    return mount_effect;
                }

                public void setMount_effect(MountEffectBean mount_effect) {
                    this.mount_effect = mount_effect;
                }

                public Object getProvince() {
                    return province;
                }

                public void setProvince(Object province) {
                    this.province = province;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public String getConstellation() {
                    return constellation;
                }

                public void setConstellation(String constellation) {
                    this.constellation = constellation;
                }

                public String getBg_img() {
                    return bg_img;
                }

                public void setBg_img(String bg_img) {
                    this.bg_img = bg_img;
                }

                public int getExp_level_id() {
                    return exp_level_id;
                }

                public void setExp_level_id(int exp_level_id) {
                    this.exp_level_id = exp_level_id;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getAudio() {
                    return audio;
                }

                public void setAudio(String audio) {
                    this.audio = audio;
                }

                public int getExp() {
                    return exp;
                }

                public void setExp(int exp) {
                    this.exp = exp;
                }

                public int getSeq() {
                    return seq;
                }

                public void setSeq(int seq) {
                    this.seq = seq;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public Object getAddress() {
                    return address;
                }

                public void setAddress(Object address) {
                    this.address = address;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public int getWeight() {
                    return weight;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }

                public String getStatus_str() {
                    return status_str;
                }

                public void setStatus_str(String status_str) {
                    this.status_str = status_str;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public Object getDeleted_at() {
                    return deleted_at;
                }

                public void setDeleted_at(Object deleted_at) {
                    this.deleted_at = deleted_at;
                }

                /**
                 * Doubled "is" comes from the field name is_player.
                 */
                public boolean isIs_player() {
                    return is_player;
                }

                public void setIs_player(boolean is_player) {
                    this.is_player = is_player;
                }

                public String getEasemob_password() {
                    return easemob_password;
                }

                public void setEasemob_password(String easemob_password) {
                    this.easemob_password = easemob_password;
                }

                /**
                 * Declared to return Object while the field is a JoinEffect. A caller must cast to
                 * JoinEffect to reach its expire, use and product accessors.
                 */
                public Object getJoin_effect() {
                    return join_effect;
                }

                /**
                 * Takes a typed JoinEffect, so only that class or null can be stored, even though
                 * the getter hands it back as Object.
                 */
                public void setJoin_effect(JoinEffect join_effect) {
                    this.join_effect = join_effect;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public String getGender_str() {
                    return gender_str;
                }

                public void setGender_str(String gender_str) {
                    this.gender_str = gender_str;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                /**
                 * Returns the seat frame record, whose product type is DressProductBeanXX.
                 */
                public SeatFrameBean getSeat_frame() {
                    return seat_frame;
                }

                public void setSeat_frame(SeatFrameBean seat_frame) {
                    this.seat_frame = seat_frame;
                }

                /**
                 * Returns text; parse it before doing arithmetic.
                 */
                public String getTotal_receive_c_value() {
                    return total_receive_c_value;
                }

                public void setTotal_receive_c_value(String total_receive_c_value) {
                    this.total_receive_c_value = total_receive_c_value;
                }
                /**
                 * Returns the Object-typed field as stored.
                 */
                public Object getPlayer() {
                    return player;
                }

                public void setPlayer(Object player) {
                    this.player = player;
                }
                /**
                 * Wallet for a seated user. valid_value and total_value are independent 32-bit
                 * ints; nothing enforces that valid stays at or below total.
                 */
                public static class CPurseBean {

                    private int id;
                    private int user_id;
                    /**
                     * Typed Object, unlike the int user_id beside it.
                     */
                    private Object admin_id;
                    private String created_at;
                    private String updated_at;
                    private Object deleted_at;
                    /**
                     * Both balances are ints, so neither can exceed 2147483647. Each setter
                     * accepts any int, including negatives.
                     */
                    private int valid_value;
                    private int total_value;
                    private int seq;
                    private int status;


                    public String getUpdated_at() {
                        return updated_at;
                    }

                    public void setUpdated_at(String updated_at) {
                        this.updated_at = updated_at;
                    }

                    public int getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(int user_id) {
                        this.user_id = user_id;
                    }

                    public Object getAdmin_id() {
                        return admin_id;
                    }

                    public void setAdmin_id(Object admin_id) {
                        this.admin_id = admin_id;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public void setCreated_at(String created_at) {
                        this.created_at = created_at;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public Object getDeleted_at() {
                        return deleted_at;
                    }

                    public void setDeleted_at(Object deleted_at) {
                        this.deleted_at = deleted_at;
                    }

                    /**
                     * Returns the stored valid value, not derived from total_value.
                     */
                    public int getValid_value() {
                        return valid_value;
                    }

                    public void setValid_value(int valid_value) {
                        this.valid_value = valid_value;
                    }
                    /**
                     * Returns the stored total, independent of the valid value.
                     */
                    public int getTotal_value() {
                        return total_value;
                    }

                    public void setTotal_value(int total_value) {
                        this.total_value = total_value;
                    }


                    public int getSeq() {
                        return seq;
                    }

                    public void setSeq(int seq) {
                        this.seq = seq;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }
                }
                /**
                 * Owned decoration of one kind, with expiry held twice: expire_at as text and
                 * expire_at_unix as an int. The two are set separately and can disagree. Its
                 * product is a DressProductBeanX, whose gif is a String and whose
                 * activity_ticket_id is an int.
                 */
                public static class MountEffectBean {

                    private int id;
                    private int user_id;
                    /**
                     * Product id as an int, kept apart from dress_product.id. Nothing checks that
                     * the two match.
                     */
                    private int dress_product_id;
                    private int type;
                    /**
                     * Use state as an int, paired with is_use_str text set separately.
                     */
                    private int is_use;
                    private String expire_at;
                    private String created_at;
                    private String type_str;
                    /**
                     * Expiry and at_unix as 32-bit ints, which cannot hold values above
                     * 2147483647. Comparing them with a long clock reading requires widening them
                     * first.
                     */
                    private int expire_at_unix;
                    private int at_unix;
                    private String status_str;
                    private String is_use_str;
                    private DressProductBeanX dress_product;

                    /**
                     * Returns the int expiry as stored. It is not derived from the expire_at text.
                     */
                    public int getExpire_at_unix() {
                        return expire_at_unix;
                    }

                    public void setExpire_at_unix(int expire_at_unix) {
                        this.expire_at_unix = expire_at_unix;
                    }

                    public int getDress_product_id() {
                        return dress_product_id;
                    }

                    public void setDress_product_id(int dress_product_id) {
                        this.dress_product_id = dress_product_id;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public void setCreated_at(String created_at) {
                        this.created_at = created_at;
                    }

                    public String getStatus_str() {
                        return status_str;
                    }

                    public void setStatus_str(String status_str) {
                        this.status_str = status_str;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    /**
                     * Returns the stored int, unchanged.
                     */
                    public int getAt_unix() {
                        return at_unix;
                    }

                    public void setAt_unix(int at_unix) {
                        this.at_unix = at_unix;
                    }

                    public int getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(int user_id) {
                        this.user_id = user_id;
                    }

                    public String getType_str() {
                        return type_str;
                    }

                    public void setType_str(String type_str) {
                        this.type_str = type_str;
                    }

                    /**
                     * Text expiry as stored, separate from getExpire_at_unix.
                     */
                    public String getExpire_at() {
                        return expire_at;
                    }

                    public void setExpire_at(String expire_at) {
                        this.expire_at = expire_at;
                    }

                    /**
                     * Returns the nested product or null.
                     */
                    public DressProductBeanX getDress_product() {
                        return dress_product;
                    }

                    public void setDress_product(DressProductBeanX dress_product) {
                        this.dress_product = dress_product;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getIs_use_str() {
                        return is_use_str;
                    }

                    public void setIs_use_str(String is_use_str) {
                        this.is_use_str = is_use_str;
                    }

                    /**
                     * Raw use state; getIs_use_str returns text that may lag behind.
                     */
                    public int getIs_use() {
                        return is_use;
                    }

                    public void setIs_use(int is_use) {
                        this.is_use = is_use;
                    }


                    /**
                     * Product record for the mount decoration. Unlike DressProductBeanXX and the
                     * two DressProductBean classes, this one types gif and gif_file_name as
                     * String.
                     */
                    public static class DressProductBeanX {

                        private int id;
                        private String name;
                        private String img;
                        private String img_file_name;
                        /**
                         * String-typed animation fields, so this class can return them without a
                         * cast. The seat frame's product types the same keys as Object.
                         */
                        private String gif;
                        private String gif_file_name;
                        private int type;
                        /**
                         * Display, tag and time settings are ints, each with its own _str text
                         * twin set separately.
                         */
                        private int is_display;
                        private int product_tag_type;
                        private int time_type;
                        /**
                         * Sale and show prices are separate 32-bit ints. Neither is derived from
                         * the other, and no range is enforced.
                         */
                        private int sale_price;
                        private int show_price;
                        private int give_time;
                        /**
                         * An int here, whereas DressProductBeanXX and AvatarFrameBean's
                         * DressProductBean type this key as Object.
                         */
                        private int activity_ticket_id;
                        private int ticket_amount;
                        private String version;
                        private String created_at;
                        private String type_str;
                        private String is_display_str;
                        private String time_type_str;
                        private String status_str;
                        private String product_tag_type_str;
                        /**
                         * Two image collections: imgs is an untyped Object and img_arr is a List
                         * of String. They are stored independently.
                         */
                        private Object imgs;
                        private List<String> img_arr;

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

                        /**
                         * Returns the single image text, separate from img_arr.
                         */
                        public String getImg() {
                            return img;
                        }

                        public void setImg(String img) {
                            this.img = img;
                        }

                        public String getImg_file_name() {
                            return img_file_name;
                        }

                        public void setImg_file_name(String img_file_name) {
                            this.img_file_name = img_file_name;
                        }

                        /**
                         * Returns String, unlike the Object-typed getGif of the frame product
                         * classes.
                         */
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

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public int getIs_display() {
                            return is_display;
                        }

                        public void setIs_display(int is_display) {
                            this.is_display = is_display;
                        }

                        public int getProduct_tag_type() {
                            return product_tag_type;
                        }

                        public void setProduct_tag_type(int product_tag_type) {
                            this.product_tag_type = product_tag_type;
                        }

                        public int getTime_type() {
                            return time_type;
                        }

                        public void setTime_type(int time_type) {
                            this.time_type = time_type;
                        }

                        /**
                         * Returns the stored sale price, with no currency or scaling applied here.
                         */
                        public int getSale_price() {
                            return sale_price;
                        }

                        public void setSale_price(int sale_price) {
                            this.sale_price = sale_price;
                        }

                        public int getShow_price() {
                            return show_price;
                        }

                        public void setShow_price(int show_price) {
                            this.show_price = show_price;
                        }

                        public int getGive_time() {
                            return give_time;
                        }

                        public void setGive_time(int give_time) {
                            this.give_time = give_time;
                        }

                        /**
                         * Returns an int, which is 0 when unset.
                         */
                        public int getActivity_ticket_id() {
                            return activity_ticket_id;
                        }

                        public void setActivity_ticket_id(int activity_ticket_id) {
                            this.activity_ticket_id = activity_ticket_id;
                        }

                        public int getTicket_amount() {
                            return ticket_amount;
                        }

                        public void setTicket_amount(int ticket_amount) {
                            this.ticket_amount = ticket_amount;
                        }

                        public String getVersion() {
                            return version;
                        }

                        public void setVersion(String version) {
                            this.version = version;
                        }

                        public String getCreated_at() {
                            return created_at;
                        }

                        public void setCreated_at(String created_at) {
                            this.created_at = created_at;
                        }

                        public String getType_str() {
                            return type_str;
                        }

                        public void setType_str(String type_str) {
                            this.type_str = type_str;
                        }

                        public String getIs_display_str() {
                            return is_display_str;
                        }

                        public void setIs_display_str(String is_display_str) {
                            this.is_display_str = is_display_str;
                        }

                        public String getTime_type_str() {
                            return time_type_str;
                        }

                        public void setTime_type_str(String time_type_str) {
                            this.time_type_str = time_type_str;
                        }

                        public String getStatus_str() {
                            return status_str;
                        }

                        public void setStatus_str(String status_str) {
                            this.status_str = status_str;
                        }

                        public String getProduct_tag_type_str() {
                            return product_tag_type_str;
                        }

                        public void setProduct_tag_type_str(String product_tag_type_str) {
                            this.product_tag_type_str = product_tag_type_str;
                        }

                        /**
                         * Returns the Object form of the image collection, with no fixed runtime
                         * type.
                         */
                        public Object getImgs() {
                            return imgs;
                        }

                        public void setImgs(Object imgs) {
                            this.imgs = imgs;
                        }

                        /**
                         * Returns the stored list reference itself, so changes through it reach
                         * this bean.
                         */
                        public List<String> getImg_arr() {
                            return img_arr;
                        }

                        public void setImg_arr(List<String> img_arr) {
                            this.img_arr = img_arr;
                        }
                    }
                }

                /**
                 * Seat frame decoration, with the same owned-item fields as MountEffectBean but a
                 * DressProductBeanXX product. Its expiry is likewise held twice, as text and as an
                 * int.
                 */
                public static class SeatFrameBean {

                    private int id;
                    private int user_id;
                    private int dress_product_id;
                    private int type;
                    private int is_use;
                    private String expire_at;
                    private String created_at;
                    private String type_str;
                    /**
                     * 32-bit expiry fields, set independently of the expire_at text.
                     */
                    private int expire_at_unix;
                    private int at_unix;
                    private String status_str;
                    private String is_use_str;
                    /**
                     * Product typed DressProductBeanXX, whose gif and activity_ticket_id are
                     * Object-typed.
                     */
                    private DressProductBeanXX dress_product;

                    /**
                     * Returns the int expiry, not parsed from text.
                     */
                    public int getExpire_at_unix() {
                        return expire_at_unix;
                    }

                    public void setExpire_at_unix(int expire_at_unix) {
                        this.expire_at_unix = expire_at_unix;
                    }

                    public int getDress_product_id() {
                        return dress_product_id;
                    }

                    public void setDress_product_id(int dress_product_id) {
                        this.dress_product_id = dress_product_id;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public void setCreated_at(String created_at) {
                        this.created_at = created_at;
                    }

                    public String getStatus_str() {
                        return status_str;
                    }

                    public void setStatus_str(String status_str) {
                        this.status_str = status_str;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public int getAt_unix() {
                        return at_unix;
                    }

                    public void setAt_unix(int at_unix) {
                        this.at_unix = at_unix;
                    }

                    public int getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(int user_id) {
                        this.user_id = user_id;
                    }

                    public String getType_str() {
                        return type_str;
                    }

                    public void setType_str(String type_str) {
                        this.type_str = type_str;
                    }

                    public String getExpire_at() {
                        return expire_at;
                    }

                    public void setExpire_at(String expire_at) {
                        this.expire_at = expire_at;
                    }

                    /**
                     * Returns the nested XX product or null.
                     */
                    public DressProductBeanXX getDress_product() {
                        return dress_product;
                    }

                    public void setDress_product(DressProductBeanXX dress_product) {
                        this.dress_product = dress_product;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getIs_use_str() {
                        return is_use_str;
                    }

                    public void setIs_use_str(String is_use_str) {
                        this.is_use_str = is_use_str;
                    }

                    /**
                     * Raw use state, independent of is_use_str.
                     */
                    public int getIs_use() {
                        return is_use;
                    }

                    public void setIs_use(int is_use) {
                        this.is_use = is_use;
                    }


                    /**
                     * Product record for the seat frame. gif, gif_file_name and activity_ticket_id
                     * are typed Object here, so callers check their runtime type before use.
                     */
                    public static class DressProductBeanXX {

                        private int id;
                        private String name;
                        private String img;
                        private String img_file_name;
                        /**
                         * Object-typed, unlike DressProductBeanX's String gif. Code shared between
                         * the two needs a conversion or a cast.
                         */
                        private Object gif;
                        private Object gif_file_name;
                        private int type;
                        private int is_display;
                        private int product_tag_type;
                        private int time_type;
                        private int sale_price;
                        private int show_price;
                        private int give_time;
                        /**
                         * Object-typed ticket id, which may be null or any value.
                         */
                        private Object activity_ticket_id;
                        private int ticket_amount;
                        private String version;
                        private String created_at;
                        private String type_str;
                        private String is_display_str;
                        private String time_type_str;
                        private String status_str;
                        private String product_tag_type_str;
                        private Object imgs;
                        private List<String> img_arr;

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

                        public String getImg_file_name() {
                            return img_file_name;
                        }

                        public void setImg_file_name(String img_file_name) {
                            this.img_file_name = img_file_name;
                        }

                        /**
                         * Returns Object; cast or convert before treating it as text.
                         */
                        public Object getGif() {
                            return gif;
                        }

                        public void setGif(Object gif) {
                            this.gif = gif;
                        }

                        public Object getGif_file_name() {
                            return gif_file_name;
                        }

                        public void setGif_file_name(Object gif_file_name) {
                            this.gif_file_name = gif_file_name;
                        }

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public int getIs_display() {
                            return is_display;
                        }

                        public void setIs_display(int is_display) {
                            this.is_display = is_display;
                        }

                        public int getProduct_tag_type() {
                            return product_tag_type;
                        }

                        public void setProduct_tag_type(int product_tag_type) {
                            this.product_tag_type = product_tag_type;
                        }

                        public int getTime_type() {
                            return time_type;
                        }

                        public void setTime_type(int time_type) {
                            this.time_type = time_type;
                        }

                        public int getSale_price() {
                            return sale_price;
                        }

                        public void setSale_price(int sale_price) {
                            this.sale_price = sale_price;
                        }

                        public int getShow_price() {
                            return show_price;
                        }

                        public void setShow_price(int show_price) {
                            this.show_price = show_price;
                        }

                        public int getGive_time() {
                            return give_time;
                        }

                        public void setGive_time(int give_time) {
                            this.give_time = give_time;
                        }

                        /**
                         * Returns the Object-typed ticket id unchanged.
                         */
                        public Object getActivity_ticket_id() {
                            return activity_ticket_id;
                        }

                        public void setActivity_ticket_id(Object activity_ticket_id) {
                            this.activity_ticket_id = activity_ticket_id;
                        }

                        public int getTicket_amount() {
                            return ticket_amount;
                        }

                        public void setTicket_amount(int ticket_amount) {
                            this.ticket_amount = ticket_amount;
                        }

                        public String getVersion() {
                            return version;
                        }

                        public void setVersion(String version) {
                            this.version = version;
                        }

                        public String getCreated_at() {
                            return created_at;
                        }

                        public void setCreated_at(String created_at) {
                            this.created_at = created_at;
                        }

                        public String getType_str() {
                            return type_str;
                        }

                        public void setType_str(String type_str) {
                            this.type_str = type_str;
                        }

                        public String getIs_display_str() {
                            return is_display_str;
                        }

                        public void setIs_display_str(String is_display_str) {
                            this.is_display_str = is_display_str;
                        }

                        public String getTime_type_str() {
                            return time_type_str;
                        }

                        public void setTime_type_str(String time_type_str) {
                            this.time_type_str = time_type_str;
                        }

                        public String getStatus_str() {
                            return status_str;
                        }

                        public void setStatus_str(String status_str) {
                            this.status_str = status_str;
                        }

                        public String getProduct_tag_type_str() {
                            return product_tag_type_str;
                        }

                        public void setProduct_tag_type_str(String product_tag_type_str) {
                            this.product_tag_type_str = product_tag_type_str;
                        }

                        public Object getImgs() {
                            return imgs;
                        }

                        public void setImgs(Object imgs) {
                            this.imgs = imgs;
                        }

                        /**
                         * Returns the live list of image strings.
                         */
                        public List<String> getImg_arr() {
                            return img_arr;
                        }

                        public void setImg_arr(List<String> img_arr) {
                            this.img_arr = img_arr;
                        }
                    }
                }

                /**
                 * Entry decoration record. It nests a DressProductBean whose simple name matches
                 * AvatarFrameBean's nested class, yet the two are distinct types, and their
                 * activity_ticket_id types differ.
                 */
                public static class JoinEffect {

                    private int id;
                    private int user_id;
                    private int dress_product_id;
                    private int type;
                    private int is_use;
                    private String expire_at;
                    private String created_at;
                    private String type_str;
                    /**
                     * Int expiry fields, independent of the expire_at text.
                     */
                    private int expire_at_unix;
                    private int at_unix;
                    private String status_str;
                    private String is_use_str;
                    /**
                     * Within this class the name refers to JoinEffect.DressProductBean, not the
                     * class nested in AvatarFrameBean.
                     */
                    private DressProductBean dress_product;

                    /**
                     * Returns the int expiry as stored.
                     */
                    public int getExpire_at_unix() {
                        return expire_at_unix;
                    }

                    public void setExpire_at_unix(int expire_at_unix) {
                        this.expire_at_unix = expire_at_unix;
                    }

                    public int getDress_product_id() {
                        return dress_product_id;
                    }

                    public void setDress_product_id(int dress_product_id) {
                        this.dress_product_id = dress_product_id;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public void setCreated_at(String created_at) {
                        this.created_at = created_at;
                    }

                    public String getStatus_str() {
                        return status_str;
                    }

                    public void setStatus_str(String status_str) {
                        this.status_str = status_str;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public int getAt_unix() {
                        return at_unix;
                    }

                    public void setAt_unix(int at_unix) {
                        this.at_unix = at_unix;
                    }

                    public int getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(int user_id) {
                        this.user_id = user_id;
                    }

                    public String getType_str() {
                        return type_str;
                    }

                    public void setType_str(String type_str) {
                        this.type_str = type_str;
                    }

                    public String getExpire_at() {
                        return expire_at;
                    }

                    public void setExpire_at(String expire_at) {
                        this.expire_at = expire_at;
                    }

                    /**
                     * Returns this class's own nested product type, not interchangeable with
                     * AvatarFrameBean's.
                     */
                    public DressProductBean getDress_product() {
                        return dress_product;
                    }

                    public void setDress_product(DressProductBean dress_product) {
                        this.dress_product = dress_product;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getIs_use_str() {
                        return is_use_str;
                    }

                    public void setIs_use_str(String is_use_str) {
                        this.is_use_str = is_use_str;
                    }

                    /**
                     * Raw use state as stored.
                     */
                    public int getIs_use() {
                        return is_use;
                    }

                    public void setIs_use(int is_use) {
                        this.is_use = is_use;
                    }


                    /**
                     * Product record for the entry decoration. gif and gif_file_name are Object
                     * while activity_ticket_id is an int, a combination found in no other product
                     * class here.
                     */
                    public static class DressProductBean {

                        private int id;
                        private String name;
                        private String img;
                        private String img_file_name;
                        /**
                         * Object-typed animation fields need a runtime type check before use as
                         * text.
                         */
                        private Object gif;
                        private Object gif_file_name;
                        private int type;
                        private int is_display;
                        private int product_tag_type;
                        private int time_type;
                        private int sale_price;
                        private int show_price;
                        private int give_time;
                        /**
                         * An int in this class, defaulting to 0 when unset.
                         */
                        private int activity_ticket_id;
                        private int ticket_amount;
                        private String version;
                        private String created_at;
                        private String type_str;
                        private String is_display_str;
                        private String time_type_str;
                        private String status_str;
                        private String product_tag_type_str;
                        private Object imgs;
                        private List<String> img_arr;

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

                        public String getImg_file_name() {
                            return img_file_name;
                        }

                        public void setImg_file_name(String img_file_name) {
                            this.img_file_name = img_file_name;
                        }

                        /**
                         * Returns Object, which may be null.
                         */
                        public Object getGif() {
                            return gif;
                        }

                        public void setGif(Object gif) {
                            this.gif = gif;
                        }

                        public Object getGif_file_name() {
                            return gif_file_name;
                        }

                        public void setGif_file_name(Object gif_file_name) {
                            this.gif_file_name = gif_file_name;
                        }

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public int getIs_display() {
                            return is_display;
                        }

                        public void setIs_display(int is_display) {
                            this.is_display = is_display;
                        }

                        public int getProduct_tag_type() {
                            return product_tag_type;
                        }

                        public void setProduct_tag_type(int product_tag_type) {
                            this.product_tag_type = product_tag_type;
                        }

                        public int getTime_type() {
                            return time_type;
                        }

                        public void setTime_type(int time_type) {
                            this.time_type = time_type;
                        }

                        public int getSale_price() {
                            return sale_price;
                        }

                        public void setSale_price(int sale_price) {
                            this.sale_price = sale_price;
                        }

                        public int getShow_price() {
                            return show_price;
                        }

                        public void setShow_price(int show_price) {
                            this.show_price = show_price;
                        }

                        public int getGive_time() {
                            return give_time;
                        }

                        public void setGive_time(int give_time) {
                            this.give_time = give_time;
                        }

                        /**
                         * Returns the int ticket id.
                         */
                        public int getActivity_ticket_id() {
                            return activity_ticket_id;
                        }

                        public void setActivity_ticket_id(int activity_ticket_id) {
                            this.activity_ticket_id = activity_ticket_id;
                        }

                        public int getTicket_amount() {
                            return ticket_amount;
                        }

                        public void setTicket_amount(int ticket_amount) {
                            this.ticket_amount = ticket_amount;
                        }

                        public String getVersion() {
                            return version;
                        }

                        public void setVersion(String version) {
                            this.version = version;
                        }

                        public String getCreated_at() {
                            return created_at;
                        }

                        public void setCreated_at(String created_at) {
                            this.created_at = created_at;
                        }

                        public String getType_str() {
                            return type_str;
                        }

                        public void setType_str(String type_str) {
                            this.type_str = type_str;
                        }

                        public String getIs_display_str() {
                            return is_display_str;
                        }

                        public void setIs_display_str(String is_display_str) {
                            this.is_display_str = is_display_str;
                        }

                        public String getTime_type_str() {
                            return time_type_str;
                        }

                        public void setTime_type_str(String time_type_str) {
                            this.time_type_str = time_type_str;
                        }

                        public String getStatus_str() {
                            return status_str;
                        }

                        public void setStatus_str(String status_str) {
                            this.status_str = status_str;
                        }

                        public String getProduct_tag_type_str() {
                            return product_tag_type_str;
                        }

                        public void setProduct_tag_type_str(String product_tag_type_str) {
                            this.product_tag_type_str = product_tag_type_str;
                        }

                        public Object getImgs() {
                            return imgs;
                        }

                        public void setImgs(Object imgs) {
                            this.imgs = imgs;
                        }

                        /**
                         * Returns the live image list reference.
                         */
                        public List<String> getImg_arr() {
                            return img_arr;
                        }

                        public void setImg_arr(List<String> img_arr) {
                            this.img_arr = img_arr;
                        }
                    }
                }

                /**
                 * Avatar frame decoration with the same owned-item fields as the others. Its
                 * dress_product resolves to its own nested DressProductBean, which types
                 * activity_ticket_id as Object.
                 */
                public static class AvatarFrameBean {

                    private int id;
                    private int user_id;
                    private int dress_product_id;
                    private int type;
                    private int is_use;
                    private String expire_at;
                    private String created_at;
                    private String type_str;
                    /**
                     * Int expiry fields, set apart from the text expiry.
                     */
                    private int expire_at_unix;
                    private int at_unix;
                    private String status_str;
                    private String is_use_str;
                    /**
                     * Inside this class the simple name binds to AvatarFrameBean.DressProductBean,
                     * so a JoinEffect product cannot be assigned here.
                     */
                    private DressProductBean dress_product;

                    public int getExpire_at_unix() {
                        return expire_at_unix;
                    }

                    public void setExpire_at_unix(int expire_at_unix) {
                        this.expire_at_unix = expire_at_unix;
                    }

                    public int getDress_product_id() {
                        return dress_product_id;
                    }

                    public void setDress_product_id(int dress_product_id) {
                        this.dress_product_id = dress_product_id;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public void setCreated_at(String created_at) {
                        this.created_at = created_at;
                    }

                    public String getStatus_str() {
                        return status_str;
                    }

                    public void setStatus_str(String status_str) {
                        this.status_str = status_str;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public int getAt_unix() {
                        return at_unix;
                    }

                    public void setAt_unix(int at_unix) {
                        this.at_unix = at_unix;
                    }

                    public int getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(int user_id) {
                        this.user_id = user_id;
                    }

                    public String getType_str() {
                        return type_str;
                    }

                    public void setType_str(String type_str) {
                        this.type_str = type_str;
                    }

                    public String getExpire_at() {
                        return expire_at;
                    }

                    public void setExpire_at(String expire_at) {
                        this.expire_at = expire_at;
                    }

                    /**
                     * Returns this class's own nested product, or null.
                     */
                    public DressProductBean getDress_product() {
                        return dress_product;
                    }

                    public void setDress_product(DressProductBean dress_product) {
                        this.dress_product = dress_product;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getIs_use_str() {
                        return is_use_str;
                    }

                    public void setIs_use_str(String is_use_str) {
                        this.is_use_str = is_use_str;
                    }

                    /**
                     * Raw use state, separate from its text twin.
                     */
                    public int getIs_use() {
                        return is_use;
                    }

                    public void setIs_use(int is_use) {
                        this.is_use = is_use;
                    }


                    /**
                     * Product record for the avatar frame. It has the same keys as the entry
                     * decoration's product, but activity_ticket_id is typed Object instead of int.
                     */
                    public static class DressProductBean {

                        private int id;
                        private String name;
                        private String img;
                        private String img_file_name;
                        private Object gif;
                        private Object gif_file_name;
                        private int type;
                        private int is_display;
                        private int product_tag_type;
                        private int time_type;
                        private int sale_price;
                        private int show_price;
                        private int give_time;
                        /**
                         * Object here, int in JoinEffect.DressProductBean. Copying between the two
                         * needs a conversion.
                         */
                        private Object activity_ticket_id;
                        private int ticket_amount;
                        private String version;
                        private String created_at;
                        private String type_str;
                        private String is_display_str;
                        private String time_type_str;
                        private String status_str;
                        private String product_tag_type_str;
                        private Object imgs;
                        private List<String> img_arr;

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

                        public String getImg_file_name() {
                            return img_file_name;
                        }

                        public void setImg_file_name(String img_file_name) {
                            this.img_file_name = img_file_name;
                        }

                        /**
                         * Returns Object; check the runtime type before use.
                         */
                        public Object getGif() {
                            return gif;
                        }

                        public void setGif(Object gif) {
                            this.gif = gif;
                        }

                        public Object getGif_file_name() {
                            return gif_file_name;
                        }

                        public void setGif_file_name(Object gif_file_name) {
                            this.gif_file_name = gif_file_name;
                        }

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public int getIs_display() {
                            return is_display;
                        }

                        public void setIs_display(int is_display) {
                            this.is_display = is_display;
                        }

                        public int getProduct_tag_type() {
                            return product_tag_type;
                        }

                        public void setProduct_tag_type(int product_tag_type) {
                            this.product_tag_type = product_tag_type;
                        }

                        public int getTime_type() {
                            return time_type;
                        }

                        public void setTime_type(int time_type) {
                            this.time_type = time_type;
                        }

                        public int getSale_price() {
                            return sale_price;
                        }

                        public void setSale_price(int sale_price) {
                            this.sale_price = sale_price;
                        }

                        public int getShow_price() {
                            return show_price;
                        }

                        public void setShow_price(int show_price) {
                            this.show_price = show_price;
                        }

                        public int getGive_time() {
                            return give_time;
                        }

                        public void setGive_time(int give_time) {
                            this.give_time = give_time;
                        }

                        /**
                         * Returns the Object-typed ticket id, possibly null.
                         */
                        public Object getActivity_ticket_id() {
                            return activity_ticket_id;
                        }

                        public void setActivity_ticket_id(Object activity_ticket_id) {
                            this.activity_ticket_id = activity_ticket_id;
                        }

                        public int getTicket_amount() {
                            return ticket_amount;
                        }

                        public void setTicket_amount(int ticket_amount) {
                            this.ticket_amount = ticket_amount;
                        }

                        public String getVersion() {
                            return version;
                        }

                        public void setVersion(String version) {
                            this.version = version;
                        }

                        public String getCreated_at() {
                            return created_at;
                        }

                        public void setCreated_at(String created_at) {
                            this.created_at = created_at;
                        }

                        public String getType_str() {
                            return type_str;
                        }

                        public void setType_str(String type_str) {
                            this.type_str = type_str;
                        }

                        public String getIs_display_str() {
                            return is_display_str;
                        }

                        public void setIs_display_str(String is_display_str) {
                            this.is_display_str = is_display_str;
                        }

                        public String getTime_type_str() {
                            return time_type_str;
                        }

                        public void setTime_type_str(String time_type_str) {
                            this.time_type_str = time_type_str;
                        }

                        public String getStatus_str() {
                            return status_str;
                        }

                        public void setStatus_str(String status_str) {
                            this.status_str = status_str;
                        }

                        public String getProduct_tag_type_str() {
                            return product_tag_type_str;
                        }

                        public void setProduct_tag_type_str(String product_tag_type_str) {
                            this.product_tag_type_str = product_tag_type_str;
                        }

                        public Object getImgs() {
                            return imgs;
                        }

                        public void setImgs(Object imgs) {
                            this.imgs = imgs;
                        }

                        /**
                         * Returns the stored list itself.
                         */
                        public List<String> getImg_arr() {
                            return img_arr;
                        }

                        public void setImg_arr(List<String> img_arr) {
                            this.img_arr = img_arr;
                        }
                    }
                }
            }

        }

        /**
         * One ad entry. content_html is typed Object here, while ChatroomBean types a field of the
         * same name as String. admin_id is an int here but Object in ChatroomBean.
         */
        public static class AdBean {
            /**
             * Object-typed HTML content, which may be null or a non-string value.
             */
            private Object content_html;

            private int id;
            private String title;
            private String img;
            /**
             * Type, position, seq and status are independent ints. None of them orders the ad list
             * by itself, since the list keeps the order it was filled in.
             */
            private int type;
            /**
             * Target kept as plain text, not parsed or validated here.
             */
            private String target;
            private int position;
            /**
             * An int, defaulting to 0 when unset, unlike the Object-typed admin_id on
             * ChatroomBean.
             */
            private int admin_id;
            private int seq;
            private int status;

            private String created_at;
            private String updated_at;
            /**
             * Deletion marker typed Object, which may be null.
             */
            private Object deleted_at;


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

            /**
             * Returns the raw type int; there is no text twin on this class.
             */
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

            /**
             * Returns Object; cast or convert before treating it as HTML text.
             */
            public Object getContent_html() {
                return content_html;
            }

            public void setContent_html(Object content_html) {
                this.content_html = content_html;
            }

            /**
             * Returns the stored position int, not checked against other ads.
             */
            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getAdmin_id() {
                return admin_id;
            }

            public void setAdmin_id(int admin_id) {
                this.admin_id = admin_id;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            /**
             * Raw status int as stored.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            /**
             * Returns the deletion marker in whatever form it was set.
             */
            public Object getDeleted_at() {
                return deleted_at;
            }

            public void setDeleted_at(Object deleted_at) {
                this.deleted_at = deleted_at;
            }
        }

    }
}
