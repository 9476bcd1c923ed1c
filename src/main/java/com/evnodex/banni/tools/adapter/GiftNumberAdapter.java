/*
 * List adapter for the gift quantity choices. Each row shows a number and its description from a
 * GiftDialog.GiftNumber entry.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.dialog.GiftDialog;

import java.util.List;

public class GiftNumberAdapter extends BaseAdapter {

    private List<GiftDialog.GiftNumber> mList;
    private LayoutInflater mInflater;

    /**
     * The list reference is stored as-is, so the caller's later edits show after
     * notifyDataSetChanged.
     */
    public GiftNumberAdapter(Context context ,List<GiftDialog.GiftNumber> mList){
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so these ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call and convertView is not reused.
        convertView = mInflater.inflate(R.layout.gift_number_item,null);
        TextView number_tv = convertView.findViewById(R.id.number_tv);
        TextView intro_tv = convertView.findViewById(R.id.intro_tv);
        GiftDialog.GiftNumber giftNumber = mList.get(position);
        // Concatenating with "" turns the number into text. If getNumber returns an int, passing
        // it straight to setText would be read as a string resource id.
        number_tv.setText(giftNumber.getNumber() + "");
        intro_tv.setText(giftNumber.getIntro());
        return convertView;
    }
}
