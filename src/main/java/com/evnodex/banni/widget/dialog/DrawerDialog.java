/*
 * Shows a full-screen filter panel with a transparent background and two three-column grids, one
 * of five fixed rank labels and one of six fixed coin price ranges. Layout, sizing and adapters
 * are all set up in onCreate. The dialog listens to three views: the transparent area, the reset
 * button and the sure button. A tap on any of them goes to onClick, which only dismisses. Nothing
 * here reads a selection back from either adapter.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.adapter.DuanWeiRecyclerViewAdapter;
import com.evnodex.banni.tools.adapter.PriceRecyclerViewAdapter;
import com.evnodex.banni.widget.view.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DrawerDialog extends Dialog implements View.OnClickListener {
    private View transparent_view;
    private SuperTextView reset_tv;
    private SuperTextView sure_tv;
    private MaxRecyclerView duanwei_recyclerview;
    private MaxRecyclerView price_recyclerview;
    /**
     * Constructor context, used for the grid layout managers and both adapters instead of
     * getContext().
     */
    private Context context;


    public DrawerDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's layout params are not applied; the window
        // size is set explicitly below.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_drawer, null);
        setContentView(inflate);
        // Transparent window background keeps the default dialog frame from showing around the
        // layout, so the transparent_view area really looks see-through.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Window takes the full display size in pixels, e.g. a 1080x2340 display gives a 1080x2340
        // window, so the dialog covers the screen.
        getWindow().setLayout(getWindow().getContext().getResources().getDisplayMetrics().widthPixels, getWindow().getContext().getResources().getDisplayMetrics().heightPixels);
        getWindow().setGravity(Gravity.CENTER);

        transparent_view = inflate.findViewById(R.id.transparent_view);
        transparent_view.setOnClickListener(this);
        reset_tv = (SuperTextView) inflate.findViewById(R.id.reset_tv);
        reset_tv.setOnClickListener(this);
        sure_tv = inflate.findViewById(R.id.sure_tv);
        sure_tv.setOnClickListener(this);

        duanwei_recyclerview = inflate.findViewById(R.id.duanwei_recyclerview);
        duanwei_recyclerview.setNestedScrollingEnabled(false);
        // Three columns: the five rank labels fill one row of three and one of two.
        duanwei_recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        List<String> list = new ArrayList<>();
        list.add("倔强青铜");
        list.add("秩序白银");
        list.add("荣耀黄金");
        list.add("永恒钻石");
        list.add("至尊星耀");
        DuanWeiRecyclerViewAdapter adapter = new DuanWeiRecyclerViewAdapter(R.layout.duanwei_recyclerview_item, list, context);
        duanwei_recyclerview.setAdapter(adapter);

        price_recyclerview = inflate.findViewById(R.id.price_recyclerview);
        price_recyclerview.setNestedScrollingEnabled(false);
        // Six price ranges fill exactly two rows of three.
        price_recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        List<String> prices = new ArrayList<>();
        prices.add("1-5币");
        prices.add("6-10币");
        prices.add("11-15币");
        prices.add("16-20币");
        prices.add("21-25币");
        prices.add("26-30币");
        // The price adapter reuses the rank item layout, so both grids share one cell design.
        PriceRecyclerViewAdapter adapter2 = new PriceRecyclerViewAdapter(R.layout.duanwei_recyclerview_item, prices, context);
        price_recyclerview.setAdapter(adapter2);

    }

    /**
     * The transparent area, reset and sure all reach this same handler, so each one simply closes
     * the dialog.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
