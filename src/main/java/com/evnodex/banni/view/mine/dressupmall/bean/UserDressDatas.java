/*
 * Holds a parsed reply for putting an item of dress on or taking it off: a status code, a message,
 * and a ret object that nests one owned item and, inside it, the product it comes from. All three
 * classes are plain mutable holders with a getter and setter per field and no logic. The nested
 * classes are static, so each can be built without an outer instance. Unset numbers read as 0 and
 * unset objects or strings as null, so callers should check getRet() and getDress_product() before
 * reading deeper.
 */
package com.evnodex.banni.view.mine.dressupmall.bean;

/**
 * 穿戴或取消装扮的结果（userDress/setIsUse）；ret 为更新后的装扮。
 */
public class UserDressDatas {

    /**
     * Defaults to 0 when never set, so a reply that carries no code looks the same as one that
     * sent 0.
     */
    private int code;
    private String message;
    /**
     * Null until set; a reply without ret leaves it null, so every getRet() chain must check for
     * null first.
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
     * 我的一件装扮。
     */
    public static class RetBean {

        private int id;
        private int user_id;
        /**
         * Kept apart from dress_product, so the product id can still be read when the nested
         * object is null.
         */
        private int dress_product_id;
        /**
         * Independent of dress_product.type, and nothing here keeps the two equal; type_str is a
         * separate text field that is not derived from this int either.
         */
        private int type;
        private String type_str;
        /**
         * A plain int rather than a boolean, so any value besides 0 and 1 is stored as sent.
         */
        private int is_use;
        /**
         * Expiry and creation times are kept as raw strings; this class does no date parsing or
         * validation.
         */
        private String expire_at;
        private String created_at;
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
        public static class DressProductBean {

            private int id;
            private String name;
            /**
             * The static image and the gif each come as a pair of fields with a separate file
             * name; the four are set and read independently.
             */
            private String img;
            private String img_file_name;
            private String gif;
            private String gif_file_name;
            private int type;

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
        }
    }
}
