/*
 * Models the login and registration response. Because the whole object is cached, the envelope,
 * the profile and every nested type reachable from it implement Serializable. The profile mixes
 * identity and display strings, numeric body and level fields, credential strings, a nested
 * experience level and four decoration slots that all share the DressBean shape. The avatar frame,
 * mount and join decoration subclasses add no fields and differ only in type, while seat_frame
 * uses DressBean itself. Only fields, getters and setters appear here; no value is checked,
 * derived or kept in step with another.
 */
package com.evnodex.banni.entity.user;

import java.io.Serializable;

/**
 * 登录/注册返回：ret 为用户资料加上 token、secret、key 与环信密码；整体以 "uri_user" 缓存在 ACache 中。
 */
public class LoginDatas implements Serializable {

    /**
     * No serialVersionUID is declared in any class here, so the JVM derives one from each class's
     * structure. Adding, removing or retyping a field changes that value, and an instance cached
     * before the change then fails to deserialize with InvalidClassException.
     */
    private int code;
    private String message;
    /**
     * Serialized with the envelope; when it is null, the cached object carries no user profile at
     * all.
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
     * 当前登录用户。
     */
    public static class RetBean implements Serializable {

        /**
         * The numeric user id is separate from the display code below; one is an int and the other
         * a String, and they are not interchangeable.
         */
        private int id;
        /** 显示用的伴你号 */
        private String code;
        private String nick_name;
        private String avatar;
        private String bg_img;
        /** 0 保密，1 男，2 女 */
        private int gender;
        /**
         * Stored beside gender with no link between the two; setting one does not update the
         * other, so both must be changed together to stay consistent.
         */
        private String gender_str;
        private String birthday;
        /**
         * age is text while height, weight and audio_duration are int; an int that is never set
         * stays 0, which cannot be told apart from a zero that was sent.
         */
        private String age;
        private String city;
        private String sign;
        private String audio;
        private int audio_duration;
        private int height;
        private int weight;
        /**
         * level and exp_level_id are plain ints independent of the nested exp_level object;
         * nothing here keeps exp_level_id equal to that object's id.
         */
        private int level;
        private int exp;
        private int exp_level_id;
        private String jpush_uuid;
        /**
         * status and type are raw ints with no named constants in this class, and each reads as 0
         * when never set.
         */
        private int status;
        private int type;
        private String created_at;
        /**
         * None of these strings is marked transient, so all of them are written out with the
         * cached object and restored with it.
         */
        private String token;
        private String secret;
        private String key;
        private String easemob_password;
        /**
         * Every object field from here down must stay Serializable; a value whose runtime class is
         * not would make writing the whole cache entry throw NotSerializableException.
         */
        private ExpLevelBean exp_level;
        /**
         * Typed as AvatarFrameBean, which adds nothing to DressBean. A plain DressBean cannot be
         * assigned here, though an AvatarFrameBean can be passed wherever a DressBean is expected.
         */
        private AvatarFrameBean avatar_frame;
        /** 麦位框装扮（未使用时为 null） */
        private DressBean seat_frame;
        /**
         * Mount and join effects follow the same rule: each has its own empty subclass, so their
         * setters accept only that subclass and not a bare DressBean.
         */
        private MountEffectBean mount_effect;
        private JoinEffectBean join_effect;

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

        public String getBg_img() {
            return bg_img;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getGender_str() {
            return gender_str;
        }

        public void setGender_str(String gender_str) {
            this.gender_str = gender_str;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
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

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public int getAudio_duration() {
            return audio_duration;
        }

        public void setAudio_duration(int audio_duration) {
            this.audio_duration = audio_duration;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getExp_level_id() {
            return exp_level_id;
        }

        public void setExp_level_id(int exp_level_id) {
            this.exp_level_id = exp_level_id;
        }

        public String getJpush_uuid() {
            return jpush_uuid;
        }

        public void setJpush_uuid(String jpush_uuid) {
            this.jpush_uuid = jpush_uuid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getEasemob_password() {
            return easemob_password;
        }

        public void setEasemob_password(String easemob_password) {
            this.easemob_password = easemob_password;
        }

        public ExpLevelBean getExp_level() {
            return exp_level;
        }

        public void setExp_level(ExpLevelBean exp_level) {
            this.exp_level = exp_level;
        }

        public AvatarFrameBean getAvatar_frame() {
            return avatar_frame;
        }

        public void setAvatar_frame(AvatarFrameBean avatar_frame) {
            this.avatar_frame = avatar_frame;
        }

        public DressBean getSeat_frame() {
            return seat_frame;
        }

        public void setSeat_frame(DressBean seat_frame) {
            this.seat_frame = seat_frame;
        }

        public MountEffectBean getMount_effect() {
            return mount_effect;
        }

        public void setMount_effect(MountEffectBean mount_effect) {
            this.mount_effect = mount_effect;
        }

        public JoinEffectBean getJoin_effect() {
            return join_effect;
        }

        public void setJoin_effect(JoinEffectBean join_effect) {
            this.join_effect = join_effect;
        }

        /**
         * 经验等级。
         */
        public static class ExpLevelBean implements Serializable {

            private int id;
            private String name;
            private String img;
            /**
             * This level is separate from the profile's own level field; nothing copies one into
             * the other, so the two can differ.
             */
            private int level;
            private int from_value;
            /**
             * to_value is long while from_value is int, so only the upper bound can go past
             * 2147483647; an expression that mixes them, such as to_value - from_value, is
             * computed as long.
             */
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

            public int getFrom_value() {
                return from_value;
            }

            public void setFrom_value(int from_value) {
                this.from_value = from_value;
            }

            public long getTo_value() {
                return to_value;
            }

            public void setTo_value(long to_value) {
                this.to_value = to_value;
            }
        }

        /**
         * 用户正在使用的一件装扮：头像框、麦位框、坐骑与进场特效共用这一结构（未使用时为 null）。
         */
        public static class DressBean implements Serializable {

            private int id;
            private int user_id;
            /**
             * dress_product_id and the nested dress_product both refer to a product but are set
             * separately; nothing here keeps them equal.
             */
            private int dress_product_id;
            private int type;
            private String type_str;
            /**
             * An int rather than a boolean, so nonzero values are separate states from 0, and a
             * value that is never set reads as 0.
             */
            private int is_use;
            /**
             * Both times are kept as strings with no parsing; comparing expire_at with another
             * time needs parsing first, and string order matches time order only when both use the
             * same fixed-width format.
             */
            private String expire_at;
            private String created_at;
            /**
             * Null until set, so reading the product's name, img or gif needs a guard.
             */
            private DressProductBean dress_product;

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

            public String getType_str() {
                return type_str;
            }

            public void setType_str(String type_str) {
                this.type_str = type_str;
            }

            public int getIs_use() {
                return is_use;
            }

            public void setIs_use(int is_use) {
                this.is_use = is_use;
            }

            public String getExpire_at() {
                return expire_at;
            }

            public void setExpire_at(String expire_at) {
                this.expire_at = expire_at;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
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
            public static class DressProductBean implements Serializable {

                private int id;
                private String name;
                private String img;
                private String img_file_name;
                private String gif;
                private String gif_file_name;
                /**
                 * The product's type is separate from the owning record's type and type_str;
                 * nothing here checks that they agree.
                 */
                private int type;
                private String time_type_str;
                /**
                 * Plain ints with no unit stated in this class; each reads as 0 when never set.
                 */
                private int sale_price;
                private int give_time;
                private String version;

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

                public String getTime_type_str() {
                    return time_type_str;
                }

                public void setTime_type_str(String time_type_str) {
                    this.time_type_str = time_type_str;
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

                public String getVersion() {
                    return version;
                }

                public void setVersion(String version) {
                    this.version = version;
                }
            }
        }

        /**
         * 头像框装扮（未使用时为 null）。
         */
        public static class AvatarFrameBean extends DressBean {
        }

        /**
         * 坐骑装扮（未使用时为 null）。
         */
        public static class MountEffectBean extends DressBean {
        }

        /**
         * 进场特效装扮（未使用时为 null）。
         */
        public static class JoinEffectBean extends DressBean {
        }
    }
}
