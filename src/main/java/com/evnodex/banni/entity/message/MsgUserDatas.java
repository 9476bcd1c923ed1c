/*
 * Holds one user's profile as a status code, a message and a ret object. ret carries identity,
 * display fields such as nickname, avatar and background image, personal details, and a voice clip
 * with its length. Every field has a plain getter and setter with no checks or conversions, so
 * numeric fields read 0 and strings read null until set.
 */
package com.evnodex.banni.entity.message;

/**
 * 用户资料（user/getById），也用作 userLookMessage/edit 的返回。
 */
public class MsgUserDatas {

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
     * 用户。
     */
    public static class RetBean {

        private int id;
        /**
         * A String, unlike the outer int code of the same name; getRet().getCode() and getCode()
         * are separate fields and must not be mixed up.
         */
        private String code;
        private String nick_name;
        private String avatar;
        private String bg_img;
        /**
         * gender and gender_str are stored independently; nothing here derives one from the other
         * or keeps them in step.
         */
        private int gender;
        private String gender_str;
        /**
         * Kept as raw text; no date parsing happens here, so any format or null passes through.
         */
        private String birthday;
        private String city;
        private String sign;
        private String audio;
        /**
         * Plain int with no unit conversion; it reads 0 when unset, and nothing ties it to whether
         * audio is present.
         */
        private int audio_duration;
        /**
         * Stored as whole ints with no range check; 0 may also mean unset.
         */
        private int height;
        private int weight;
        private String jpush_uuid;
        private boolean is_player;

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

        public String getJpush_uuid() {
            return jpush_uuid;
        }

        public void setJpush_uuid(String jpush_uuid) {
            this.jpush_uuid = jpush_uuid;
        }

        /**
         * Named isIs_player because the boolean field is called is_player; it reads false until
         * set.
         */
        public boolean isIs_player() {
            return is_player;
        }

        public void setIs_player(boolean is_player) {
            this.is_player = is_player;
        }
    }
}
