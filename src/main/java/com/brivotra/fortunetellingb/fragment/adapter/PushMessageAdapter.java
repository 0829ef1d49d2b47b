/*
 * Shows the push messages held by MainApplication as a list with one row type, and turns a tap on
 * a row into navigation. onCreateViewHolder inflates one list-item layout into a
 * FragmengHomeBottomHolder. onBindViewHolder puts the message text of the entry at that position
 * into the title and attaches a click handler. getItemCount reads the size of the same shared
 * list, and every call goes through MainApplication.getInstance().getEntiyPush() rather than a
 * field. The click handler reads the entry's type at tap time and maps it to a screen, some with
 * an extra; type 90 maps to an external URI followed by the register screen.
 */
package com.brivotra.fortunetellingb.fragment.adapter;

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

public class PushMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and as the source of every startActivity call in the click handler.
     */
    private Context mContext;

    public PushMessageAdapter(Context context) {
        this.mContext = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType returns 1 for every position, so every row
        // uses this one layout. Passing parent with attachToRoot false takes the layout params
        // from the RecyclerView and leaves attaching the row to it.
        return new FragmengHomeBottomHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        setFragmengHomeBottomHolder((FragmengHomeBottomHolder) holder, position);
    }

    private void setFragmengHomeBottomHolder(FragmengHomeBottomHolder holder, int position) {
        // The entry at position supplies the text, so position must be below getItemCount, which
        // reads the same list.
        holder.fragmentHomeListsTitle.setText(MainApplication.getInstance().getEntiyPush().get(position).getMessage());

        // The listener goes on the whole row layout, and a recycled holder gets a new listener on
        // each bind that replaces the earlier one.
        holder.fragmentHomeListsLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.valueOf lets the cases match on text whatever Java type getType returns.
                // For example, a type of 5 becomes "5" and opens ActivityYunShi, while a value
                // with no case, such as 9, falls to default and does nothing. The entry is looked
                // up with the position captured when the row was bound.
                switch (String.valueOf(MainApplication.getInstance().getEntiyPush().get(position).getType())) {
                    case "1":
                        mContext.startActivity(new Intent(mContext, ActivityHuangDao.class));
                        break;
                    case "2":
                        mContext.startActivity(new Intent(mContext, ActivityJieMeng.class));
                        break;
                    case "3":
                        Intent intentJingPi = new Intent(mContext, ActivityJingPi.class);
                        // Screens 3 to 6 each get an "orgin" extra set to an empty string, while
                        // screens 1, 2 and 7 get no extra.
                        intentJingPi.putExtra("orgin", "");
                        mContext.startActivity(intentJingPi);
                        break;
                    case "4":
                        Intent intentHeHun = new Intent(mContext, ActivityHeHun.class);
                        intentHeHun.putExtra("orgin", "");
                        mContext.startActivity(intentHeHun);
                        break;
                    case "5":
                        Intent intentYunShi = new Intent(mContext, ActivityYunShi.class);
                        intentYunShi.putExtra("orgin", "");
                        mContext.startActivity(intentYunShi);
                        break;
                    case "6":
                        Intent intentQiMing = new Intent(mContext, ActivityQiMing.class);
                        intentQiMing.putExtra("orgin", "");
                        mContext.startActivity(intentQiMing);
                        break;
                    case "7":
                        mContext.startActivity(new Intent(mContext, ActivityMasterWeChat.class));
                        break;
                    case "8":
                        Intent intent = new Intent(mContext, ActivityWenZhangDetails.class);
                        intent.putExtra("title", "限时活动");
                        // The link is read from shared preferences under "mingLiLink" with an
                        // empty default, and String.valueOf turns the stored object into text. The
                        // title is a fixed string.
                        intent.putExtra("url", String.valueOf(UtilsSharedPreferences.getParam(mContext, "mingLiLink", "")));
                        mContext.startActivity(intent);
                        break;
                    case "90":
                        String url1;
                        // Type 90 picks its URI by the length of the stored "mingLiLink" value. A
                        // value of 16 characters or more takes the first branch, and 15 or fewer,
                        // including the empty default, take the second.
                        if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "mingLiLink", "")).length() > 15) {
                            // The stored value is appended to a fixed, already percent-encoded
                            // prefix. The Intent has no action or component, so the system
                            // resolves it from the data URI alone. If nothing handles it,
                            // startActivity throws and the empty catch swallows the exception.
                            url1 = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + UtilsSharedPreferences.getParam(mContext, "mingLiLink", "");
                            Intent intentA = new Intent();
                            intentA.setData(Uri.parse(url1));
                            try {
                                mContext.startActivity(intentA);
                            } catch (Exception e) {
                                //未安装手Q或安装的版本不支持
                            }
                        } else {
                            // Here the stored value is appended as the last query parameter of a
                            // fixed URI, which is opened with ACTION_VIEW. A failure to start it
                            // is only printed.
                            String url2 = "mqqwpa://im/chat?chat_type=wpa&uin=" + UtilsSharedPreferences.getParam(mContext, "mingLiLink", "");
                            try {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // Runs after either branch, whether or not the external URI opened, so
                        // type 90 always starts the register screen last.
                        mContext.startActivity(new Intent(mContext, ActivityRegister.class));
                        break;
                    case "91":
                        mContext.startActivity(new Intent(mContext, ActivityWeChat.class));
                        break;
                    case "92":
                        mContext.startActivity(new Intent(mContext, ActivityRegister.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        if (MainApplication.getInstance().getEntiyPush().size() == 0) {
            return 0;
        } else {
            return MainApplication.getInstance().getEntiyPush().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One constant type for every row, matching the single holder class.
        return 1;
    }

    /**
     * 底部list 的title
     */
    public static class FragmengHomeBottomHolder extends RecyclerView.ViewHolder {

        LinearLayout fragmentHomeListsLinearLayout;
        TextView fragmentHomeListsTitle;
        TextView fragmentHomeListsDate;

        /**
         * Looks up the row container, title and date views once per inflated row, so binding does
         * not search the view tree again.
         */
        FragmengHomeBottomHolder(View v) {
            super(v);
            fragmentHomeListsLinearLayout = v.findViewById(R.id.fragmentHome_Lists_LinearLayout);
            fragmentHomeListsTitle = v.findViewById(R.id.fragmentHome_Lists_Title);
            fragmentHomeListsDate = v.findViewById(R.id.fragmentHome_Lists_Date);

        }
    }


}
