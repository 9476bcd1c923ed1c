/*
 * Shows the entries of an UpperWheatList in a bottom sheet that covers half the screen, with a
 * title and cancel button that depend on the presenter role. The constructor copies the entries
 * into mList and builds the adapter. The dialog registers itself as the adapter's state listener
 * and passes each event on to the WheatStateListener given by the caller. updataDialog replaces
 * the role, the entries and the adapter when a newer list arrives. onStart and onStop dim and
 * restore the host activity, so the context must be an Activity.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.UpperWheatList;
import com.evnodex.banni.tools.adapter.UpperWheatRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class UpperWheatDialog extends Dialog implements UpperWheatRecyclerViewAdapter.UpperWheatStateListener {

    private Context context;
    private TextView cancle_upper_wheat_tv;
    private TextView titleTextView;
    private ImageView upd_imgbg;
    private RecyclerView upperRecyclerView;
    private UpperWheatList upperWheatList;
    private WheatStateListener wheatStateListener;
    private UpperWheatRecyclerViewAdapter upperWheatRecyclerViewAdapter;
    /**
     * Owned by this dialog and handed to every adapter it builds; updataDialog refills it in
     * place.
     */
    private List<UpperWheatList.RetBean.DataBean> mList;
    private String presenter;

    /**
     * The adapter is built here, before onCreate, so the data must already exist:
     * upperWheatList.getRet().getData() must not be null. Its entries are copied into mList rather
     * than kept as the same list.
     */
    public UpperWheatDialog(Context context, String presenter, UpperWheatList upperWheatList, WheatStateListener wheatStateListener) {
        super(context);
        this.context=context;
        this.upperWheatList = upperWheatList;
        this.presenter = presenter;
        this.wheatStateListener = wheatStateListener;
        mList = new ArrayList<>();
        mList.addAll(upperWheatList.getRet().getData());
        upperWheatRecyclerViewAdapter = new UpperWheatRecyclerViewAdapter(presenter,context,R.layout.upper_wheat_list_item,mList);
        upperWheatRecyclerViewAdapter.setUpperWheatStateListener(this);

        this.setCanceledOnTouchOutside(true);

    }

    /**
     * Passes every adapter event unchanged to the caller's listener, so the listener given to the
     * constructor must not be null.
     */
    @Override
    public void getUpperWheatState(boolean shang, String id, String wheat) {
        wheatStateListener.isUpperWheat(shang,id,wheat);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_upper_wheat, null);
        setContentView(view);
        //设置窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final Window window = getWindow();
        // Full width and half the screen height. For example, a 1920 pixel tall screen gives a
        // sheet 960 pixels high.
        window.setLayout(getWindow().getContext().getResources().getDisplayMetrics().widthPixels,
                getWindow().getContext().getResources().getDisplayMetrics().heightPixels / 2);
        window.setGravity(Gravity.BOTTOM);

        titleTextView = view.findViewById(R.id.tv);
        cancle_upper_wheat_tv = view.findViewById(R.id.cancle_upper_wheat_tv);
        upd_imgbg = view.findViewById(R.id.upd_imgbg);
        // Only the exact role string user gets the waiting title and a visible cancel button. Any
        // other value, including null, gets the other title with the button hidden.
        if("user".equals(presenter)){
            titleTextView.setText("等待上麦...");
            cancle_upper_wheat_tv.setVisibility(View.VISIBLE);
        }else {
            titleTextView.setText("排麦");
            cancle_upper_wheat_tv.setVisibility(View.GONE);
        }

        cancle_upper_wheat_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller is told before the dialog closes.
                wheatStateListener.clickCancleUpperWheat();
                dismiss();
            }
        });
        upperRecyclerView = view.findViewById(R.id.upper_recyclerview);
        upperRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        upperRecyclerView.setAdapter(upperWheatRecyclerViewAdapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundAlpha((Activity) context, 1f);
    }

    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public interface WheatStateListener{
        //获取用户是否上麦、麦位、上麦用户id
        void isUpperWheat(boolean shang,String userId, String wheatNumber);

        //点击取消上麦事件
        void clickCancleUpperWheat();

    }

    /**
     * Must be called only after onCreate, because it writes to titleTextView,
     * cancle_upper_wheat_tv and upperRecyclerView, which stay null until then.
     */
    public void updataDialog(String presenter, UpperWheatList upperWheatList) {
        this.presenter = presenter;
        mList.clear();
        mList.addAll(upperWheatList.getRet().getData());
        if("user".equals(presenter)){
            titleTextView.setText("等待上麦...");
            cancle_upper_wheat_tv.setVisibility(View.VISIBLE);
        }else {
            titleTextView.setText("排麦");
            cancle_upper_wheat_tv.setVisibility(View.GONE);
        }
        // A new adapter is built for the new role over the same mList. This dialog registers on it
        // again so events keep reaching wheatStateListener.
        upperWheatRecyclerViewAdapter = new UpperWheatRecyclerViewAdapter(presenter,context,R.layout.upper_wheat_list_item,mList);
        upperWheatRecyclerViewAdapter.setUpperWheatStateListener(this);
        upperRecyclerView.setAdapter(upperWheatRecyclerViewAdapter);
        // An empty list hides the cancel button even for the user role, overriding the choice made
        // just above.
        if(mList.size()<1){
            cancle_upper_wheat_tv.setVisibility(View.GONE);
        }
    }
}
