/*
 * Holds the gift and blind-box resource catalogue. ret carries two lists, and each entry pairs an
 * img and a gif value with a matching file-name field. The outer class, RetBean and GiftBean all
 * implement Serializable, so the whole tree can go through Java serialization only because every
 * nested type does too. List itself is not Serializable, so the lists set into gift and box must
 * be of a serializable class such as ArrayList.
 */
package com.evnodex.banni.entity.page;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物与盲盒资源目录（giftVersionRecord/getLatest）；以 "uri_chatroom" 缓存在 ACache 中，并由 DownLoadService 下载。
 */
public class CacheDatas implements Serializable {

    /**
     * With no serialVersionUID declared, Java derives one from the class shape, so adding or
     * removing fields makes earlier serialized copies unreadable.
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
     * 两个资源列表。
     */
    public static class RetBean implements Serializable {

        private List<GiftBean> gift;
        /**
         * BoxBean adds nothing to GiftBean, so a box entry has the same four fields and can be
         * handled by code written for GiftBean.
         */
        private List<BoxBean> box;

        public List<GiftBean> getGift() {
            return gift;
        }

        public void setGift(List<GiftBean> gift) {
            this.gift = gift;
        }

        public List<BoxBean> getBox() {
            return box;
        }

        public void setBox(List<BoxBean> box) {
            this.box = box;
        }

        /**
         * 一个礼物的图片与动画。
         */
        public static class GiftBean implements Serializable {

            private String img;
            private String img_file_name;
            private String gif;
            private String gif_file_name;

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
        }

        /**
         * 一个盲盒的图片与动画。
         */
        public static class BoxBean extends GiftBean {
        }
    }
}
