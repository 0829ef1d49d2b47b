/*
 * Shows the push-message list held by MainApplication as a RecyclerView list with one row type,
 * and turns a tap on a row into a screen launch chosen by that message's type code. The adapter
 * keeps no list of its own. The item count, the row text and the click target are all read from
 * getEntiyPush() each time they are needed, so that list has to be filled before the view is told
 * to redraw, and it must keep its order while rows are on screen. A type code with no matching
 * case makes a tap do nothing.
 */
package com.brivotra.fortunetellingb.fragment.adapter.new_adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.MainApplication;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.activity.ActivityHuangDao;
import com.brivotra.fortunetellingb.activity.ActivityJieMeng;
import com.brivotra.fortunetellingb.activity.ActivityMasterWeChat;
import com.brivotra.fortunetellingb.activity.ActivityRegister;
import com.brivotra.fortunetellingb.activity.ActivityWeChat;
import com.brivotra.fortunetellingb.activity.ActivityWenZhangDetails;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityHeHun;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityJingPi;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityQiMing;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityYunShi;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;

public class AdapterPushMessage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and to start each target activity from the click handler.
     */
    private Context mContext;

    public AdapterPushMessage(Context context) {
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses layout_home_list_item because getItemViewType never varies. The holder
        // finds its views once here, not on every bind.
        return new FragmengHomeBottomHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates FragmengHomeBottomHolder.
        setFragmengHomeBottomHolder((FragmengHomeBottomHolder) holder, position);

    }

    /**
     * Sets the row text from the message at this position and puts a new click listener on the row
     * container. When the holder is recycled, this replaces the listener from its earlier binding.
     */
    private void setFragmengHomeBottomHolder(FragmengHomeBottomHolder holder, final int position) {
        holder.fragmentHomeListsTitle.setText(MainApplication.getInstance().getEntiyPush().get(position).getMessage());
        holder.fragmentHomeListsLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read again at tap time, using the captured position, and turned into
                // text, so a numeric type 8 becomes "8". If the list changed after binding, the
                // item now at that index decides the target.
                switch (String.valueOf(MainApplication.getInstance().getEntiyPush().get(position).getType())) {
                    case "1":
                        mContext.startActivity(new Intent(mContext, ActivityHuangDao.class));
                        break;
                    case "2":
                        mContext.startActivity(new Intent(mContext, ActivityJieMeng.class));
                        break;
                    case "3":
                        // Cases 3 to 6 each pass an empty "orgin" extra to their activity.
                        Intent intent = new Intent(mContext, ActivityJingPi.class);
                        intent.putExtra("orgin", "");
                        mContext.startActivity(intent);
                        break;
                    case "4":
                        Intent intent1 = new Intent(mContext, ActivityHeHun.class);
                        intent1.putExtra("orgin", "");
                        mContext.startActivity(intent1);
                        break;
                    case "5":
                        Intent intent2 = new Intent(mContext, ActivityYunShi.class);
                        intent2.putExtra("orgin", "");
                        mContext.startActivity(intent2);
                        break;
                    case "6":
                        Intent intent3 = new Intent(mContext, ActivityQiMing.class);
                        intent3.putExtra("orgin", "");
                        mContext.startActivity(intent3);
                        break;
                    case "7":
                        mContext.startActivity(new Intent(mContext, ActivityMasterWeChat.class));
                        break;
                    case "8":
                        // Opens ActivityWenZhangDetails with a fixed title and the stored
                        // mingLiLink value as its url.
                        Intent intent4 = new Intent(mContext, ActivityWenZhangDetails.class);
                        intent4.putExtra("title", "限时活动");
                        intent4.putExtra("url", String.valueOf(UtilsSharedPreferences.getParam(mContext, "mingLiLink", "")));
                        mContext.startActivity(intent4);
                        break;
                    case "90":
                        // A stored link longer than 15 characters is appended to the first URI,
                        // and a shorter one to the chat URI. For example, a 20-character value
                        // takes the first branch and a 9-digit value takes the second.
                        if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "mingLiLink", "")).length() > 15) {

                            try {
                                Intent intentQQ = new Intent();
                                intentQQ.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + UtilsSharedPreferences.getParam(mContext, "mingLiLink", "")));
                                // Any failure to start this activity, such as no app handling the
                                // scheme, is caught and dropped with no output.
                                mContext.startActivity(intentQQ);
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + UtilsSharedPreferences.getParam(mContext, "mingLiLink", "");//uin是发送过去的qq号码
                                // A failure in this branch is only printed.
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after either branch, whether or not the launch above worked, so
                        // case 90 also opens ActivityRegister.
                        mContext.startActivity(new Intent(mContext, ActivityRegister.class));
                        break;
                    case "91":
                        mContext.startActivity(new Intent(mContext, ActivityWeChat.class));
                        break;
                    case "92":
                        mContext.startActivity(new Intent(mContext, ActivityRegister.class));
                        break;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the shared list's size. An empty list gives 0, so no rows are shown.
        return MainApplication.getInstance().getEntiyPush().size() == 0 ? 0 : MainApplication.getInstance().getEntiyPush().size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant view type, so every row shares one holder class.
        return 1;
    }

    /**
     * Keeps the row container and text views, found by id once in the inflated row.
     */
    public static class FragmengHomeBottomHolder extends RecyclerView.ViewHolder {
        LinearLayout fragmentHomeListsLinearLayout;
        TextView fragmentHomeListsTitle;
        TextView fragmentHomeListsDate;

        FragmengHomeBottomHolder(View itemView) {
            super(itemView);
            fragmentHomeListsLinearLayout = itemView.findViewById(R.id.fragmentHome_Lists_LinearLayout);
            fragmentHomeListsTitle = itemView.findViewById(R.id.fragmentHome_Lists_Title);
            fragmentHomeListsDate = itemView.findViewById(R.id.fragmentHome_Lists_Date);
        }
    }
}
