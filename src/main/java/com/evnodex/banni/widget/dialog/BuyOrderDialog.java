/*
 * Shows a bottom-anchored order form for buying a companion-play service. The user picks a service
 * in one spinner, a game zone in a second spinner, a quantity and an account text, then submits.
 * The three lists passed to the constructor are parallel: index i gives a service's display name,
 * its player game id and its game id. Choosing a service fetches that game's zones into the second
 * spinner. The zone choice, the quantity and the account are written into ordermap, which is
 * posted as the order. A code-200 reply opens the chat room with the order details, and codes 902,
 * 606 and 601 each show a message.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameQuTopDatas;
import com.evnodex.banni.entity.activity_game_accompany_play.PlayOrderBean;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.utils.AmountView;
import com.evnodex.banni.utils.LogUtil;
import com.evnodex.banni.view.activity_chat_room.ChatTextRoomActivity;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyOrderDialog extends Dialog implements View.OnClickListener {
    RelativeLayout close_pop;
    /**
     * Query for the zone lookup: id is the selected service's game id, and level is always "0".
     */
    Map<String, String> gemaqu = new HashMap<>();
    /**
     * Order fields sent as the post body: player_game_id, game_zone_id, amount and user_account.
     * Each is filled by a different control, so any field the user never touched is absent or
     * keeps its default.
     */
    Map<String, String> ordermap = new HashMap<>();
    private Spinner fuwu_leibie;
    private Spinner youxi_qu;
    private EditText user_account;
    private TextView heji_jinbi;
    private AmountView mAmountView;
    private Context context;
    private ArrayAdapter<String> arr_adapter;
    private ArrayAdapter<String> two_arr_adapter;
    private String danjia;
    /**
     * Static, so each new dialog overwrites the price seen by every instance.
     */
    private static String unitprice;
    private ArrayList<String> game_name_data_list;
    private ArrayList<String> id_data_list;
    private ArrayList<String> youxi_id_data_list;
    private List<GameQuTopDatas.RetBean.GameZonesBean> qu_list = new ArrayList<>();
    /**
     * Zone names backing the second spinner; linkage_list_id holds the matching zone ids at the
     * same indexes.
     */
    private ArrayList<String> linkage_list = new ArrayList<>();
    private ArrayList<String> linkage_list_id = new ArrayList<>();
    private String game_order_id;
    private String nick_name;
    private TextView buy_order_tv;

    /**
     * The three lists must have the same length and order, because one spinner position indexes
     * all of them.
     */
    public BuyOrderDialog(Context context, String unitprice, ArrayList<String> game_name_data_list,
                          ArrayList<String> id_data_list, ArrayList<String> youxi_id_data_list, String nick_name) {
        super(context);
        this.context = context;
        BuyOrderDialog.unitprice = unitprice;
        this.game_name_data_list = game_name_data_list;
        this.id_data_list = id_data_list;
        this.youxi_id_data_list = youxi_id_data_list;
        this.nick_name = nick_name;
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_buy_order, null);
        close_pop = view.findViewById(R.id.close_pop);
        close_pop.setOnClickListener(this);
        fuwu_leibie = view.findViewById(R.id.fuwu_leibie);
        youxi_qu = view.findViewById(R.id.youxi_qu);
        user_account = view.findViewById(R.id.user_account);
        heji_jinbi = view.findViewById(R.id.heji_jinbi);
        buy_order_tv = view.findViewById(R.id.buy_order_tv);
        buy_order_tv.setOnClickListener(this);
        view.findViewById(R.id.ivQuestionMark).setOnClickListener(this);
        // Keeps the first run of digits of the price text. Example: "30金币/局" and "30.0伴你币/局"
        // give "30". A price with no digits leaves an empty string, and parseInt on it throws on
        // the first amount change.
        Pattern p = Pattern.compile("[0-9]+");
        Matcher m = p.matcher(unitprice);
        danjia = m.find() ? m.group() : "";
        heji_jinbi.setText(danjia);
        mAmountView = view.findViewById(R.id.amount_view);
        // Defaults to 1 so that an order placed without touching the quantity control still sends
        // an amount.
        ordermap.put("amount", "1");
        mAmountView.setGoods_storage(50);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                ordermap.put("amount", amount + "");
                // Total price is the quantity times the parsed unit price; for example 3 × 30
                // gives "90".
                String heji = String.valueOf(amount * Integer.parseInt(danjia));
                heji_jinbi.setText(heji);
            }
        });

        arr_adapter = new ArrayAdapter<String>(view.getContext(), R.layout.simple_spinner_item, game_name_data_list);
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fuwu_leibie.setAdapter(arr_adapter);
        // Each new service choice resets the zone list and fetches the zones again. This handler
        // uses two_arr_adapter, which is assigned below.
        fuwu_leibie.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapterView.getItemAtPosition(i).toString();
                String id = id_data_list.get(i);
                String game_id = youxi_id_data_list.get(i);
                gemaqu.put("id", game_id);
                gemaqu.put("level", "0");
                ordermap.put("player_game_id", id);
                // two_arr_adapter was built on linkage_list, so clearing it empties that list.
                // linkage_list_id is cleared with it so names and ids stay aligned by index.
                two_arr_adapter.clear();
                linkage_list_id.clear();
                OkHttp3Utils.getInstance();
                // Only a code-200 reply changes anything; failures and error callbacks leave the
                // zone spinner empty.
                OkHttp3Utils.get("https://server.example/api/game/getById", gemaqu, GameQuTopDatas.class, this, new OkHttp3Utils.DataCallbackListener<GameQuTopDatas>() {
                    @Override
                    public void dataCallbackSuccess(GameQuTopDatas mGameQuTopDatas) {

                        if (mGameQuTopDatas.getCode() == 200) {
                            qu_list.clear();
                            if (mGameQuTopDatas.getRet() != null) {
                                qu_list.addAll(mGameQuTopDatas.getRet().getGame_zones());
                            }
                            LogUtil.e("游戏区", qu_list.size() + "");
                            if (qu_list.size() > 0) {
                                for (int q = 0; q < qu_list.size(); q++) {

                                    // Keeps only zones whose game id, as text, equals the selected
                                    // game id; for example a zone with game id 12 matches "12".
                                    String game_id_qu = qu_list.get(q).getGame_id() + "";
                                    if (game_id.equals(game_id_qu)) {
                                        linkage_list.add(qu_list.get(q).getName());
                                        linkage_list_id.add(qu_list.get(q).getId() + "");
                                    }
                                }
                            }
                            arr_adapter.notifyDataSetChanged();
                            two_arr_adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void dataCallbackError(String error) {

                    }
                });

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        two_arr_adapter = new ArrayAdapter<String>(view.getContext(), R.layout.simple_spinner_item, linkage_list);
        two_arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        youxi_qu.setAdapter(two_arr_adapter);
        youxi_qu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i of the zone spinner points to the same entry in linkage_list_id, because
                // both lists are filled together.
                String id = linkage_list_id.get(i);
                ordermap.put("game_zone_id", id);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        setContentView(view);

        // A transparent window background lets the layout's own background show. The window is
        // then made full width, wrap-content height and bottom-anchored.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Window window = this.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_pop:
                dismiss();
                break;

            case R.id.buy_order_tv:
                // The trimmed account text is stored as typed, including an empty string, right
                // before the order is sent.
                String text = user_account.getText().toString().trim();
                ordermap.put("user_account", text);
                PyPlaceOrder();
                break;

            case R.id.ivQuestionMark:
                Intent intent = new Intent(context, RuleTwActivity.class);
                // Opens the rules page, passing type "3".
                intent.putExtra("type", "3");
                context.startActivity(intent);

                break;
        }
    }

    /**
     * Posts ordermap and reads the reply as JSON with a string code. A missing field throws
     * JSONException, which is only printed, so the dialog stays open. Codes other than 200, 902,
     * 606 and 601 have no visible effect.
     */
    private void PyPlaceOrder() {
        Map<String, String> mapaa = new HashMap<>();
        mapaa.put("player_game_id", "10000070");
        mapaa.put("game_zone_id", "10000001");
        mapaa.put("user_account", "123456");
        mapaa.put("amount", "2");
        OkHttp3Utils.getInstance();
        OkHttp3Utils.post("https://server.example/api/gameOrder/userPayOrder", ordermap, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String mGameGreatGodAccompanyTopDatas) {

                try {
                    PlayOrderBean mPlayOrderBean;

                    JSONObject jsonObject = new JSONObject(mGameGreatGodAccompanyTopDatas.toString());
                    // message is read before the code is checked, so even a successful reply must
                    // include it.
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");

                    if (code.equals("200")) {
                        Gson gson = new Gson();
                        mPlayOrderBean = gson.fromJson(mGameGreatGodAccompanyTopDatas, PlayOrderBean.class);

                        // The order id, value, amount, payment time and recipient user id from ret
                        // are passed to the chat room as extras, together with the nickname from
                        // the constructor.
                        JSONObject jsonget = jsonObject.getJSONObject("ret");
                        game_order_id = jsonget.getString("id");
                        String b_value = jsonget.getString("b_value");
                        String amount = jsonget.getString("amount");
                        String pay_at = jsonget.getString("pay_at");
                        String to_user_id = jsonget.getString("to_user_id");

                        Intent toRoom1 = new Intent();
                        toRoom1.setClass(context, ChatTextRoomActivity.class);
                        toRoom1.putExtra("game_order_id", game_order_id);
                        toRoom1.putExtra("b_value", b_value);
                        toRoom1.putExtra("amount", amount);
                        toRoom1.putExtra("pay_at", pay_at);
                        toRoom1.putExtra("userID", to_user_id);
                        toRoom1.putExtra("user_name", nick_name);
                        context.startActivity(toRoom1);
                        dismiss();

                    } else if (code.equals("902")) {
                        Toast.makeText(context, "陪玩服务不存在", Toast.LENGTH_LONG).show();
                    } else if (code.equals("606")) {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        dismiss();
                        Intent go_rooms = new Intent();
                        go_rooms.setClass(context, ChatTextRoomActivity.class);
                        context.startActivity(go_rooms);
                    } else if (code.equals("601")) {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        dismiss();
                        PyPayTopupDialog py = new PyPayTopupDialog(context);
                        py.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Request failure: the error text is shown and the form stays open, so the user can
            // try again.
            @Override
            public void dataCallbackError(String error) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });
    }

}
