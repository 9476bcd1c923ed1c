/*
 * Gift item for a paged grid: it stores a price, an image path and an SVGA path, and implements
 * the grid's item callbacks. setItemView does nothing, setIcon shows the launcher icon whatever
 * paths are stored, and getItemName always returns an empty string.
 */
package com.evnodex.banni.entity.activity_chat_room;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.layout.PageGridView;

/**
 * 礼物ima格式图片
 */
public class GiftPic implements PageGridView.ItemModel {

    private String price;
    /**
     * Kept for the object's whole lifetime, so the Context stays reachable as long as this item
     * is.
     */
    private Context context;
    private String imaPath;
    private String svgaPath;

    /**
     * Arguments are stored as given, with no null or format checks.
     */
    public GiftPic(Context context, String price, String imaPath, String svgaPath) {
        this.context = context;
        this.price = price;
        this.imaPath = imaPath;
        this.svgaPath = svgaPath;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImaPath() {
        return imaPath;
    }

    public void setImaPath(String imaPath) {
        this.imaPath = imaPath;
    }

    public String getSvgaPath() {
        return svgaPath;
    }

    public void setSvgaPath(String svgaPath) {
        this.svgaPath = svgaPath;
    }

    @Override
    public void setItemView(View itemView) {

    }

    @Override
    public void setIcon(ImageView imageView) {
        imageView.setImageResource(R.mipmap.ic_launcher);
    }

    @Override
    public String getItemName() {
        return "";
    }
}
