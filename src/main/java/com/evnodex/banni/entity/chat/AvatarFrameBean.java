/*
 * Five string fields describe a frame: a display name, plus a static image and an animated image,
 * each paired with its own file name field. When the bean is serialized, each field name becomes
 * the property key, so renaming a field changes what receivers read.
 */
package com.evnodex.banni.entity.chat;

/**
 * 广播消息里随消息发送的头像框（Gson 序列化为消息属性 avatar_frame）。
 */
public class AvatarFrameBean {

    private String name;
    private String img;
    private String img_file_name;
    private String gif;
    private String gif_file_name;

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
}
