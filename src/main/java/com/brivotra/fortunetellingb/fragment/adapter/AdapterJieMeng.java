/*
 * Shows a list of EntiyJieMeng.DataBean entries as rows with a title and a description. A tap on a
 * row's layout is passed to the listener set through setOnItemClickListener, along with that row's
 * position. The list given to the constructor is kept by reference. An empty list still yields one
 * blank row, so a non-null list always gives at least one row.
 */
package com.brivotra.fortunetellingb.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.net.entiy.EntiyJieMeng;

import java.util.ArrayList;
import java.util.List;

public class AdapterJieMeng extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's list. Later changes the caller makes to that
     * list show up here once the adapter is notified.
     */
    private List<EntiyJieMeng.DataBean>jieMengDatas=new ArrayList<>();
    /**
     * Typed with AdapterSuanMingLiuNian's listener interface. It stays null until
     * setOnItemClickListener is called and is checked on each tap.
     */
    private AdapterSuanMingLiuNian.OnItemClickListener listener;

    public AdapterJieMeng(Context context,List<EntiyJieMeng.DataBean> datas){
        mContext=context;
        jieMengDatas=datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout, matching the single view type from getItemViewType.
        return new AdapterJieMeng.LifeHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_rv_jiemeng,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LifeHolder instances.
        setLife((AdapterJieMeng.LifeHolder) holder,position);
    }

    private void setLife(AdapterJieMeng.LifeHolder holder, final int position){
        // With an empty list the single row from getItemCount is left blank.
        if(jieMengDatas!=null&&jieMengDatas.size()!=0){

            holder.layoutJieMengTitle.setText(jieMengDatas.get(position).getTitle());

            holder.layoutJieMengDesc.setText(jieMengDatas.get(position).getDesc());

            // A new listener is set on each bind, replacing any left from the row this holder
            // showed before. It passes the position the row had when it was bound.
            holder.layoutJieMengLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
        }else {
            // Holders are recycled, so the texts and the click listener are cleared here rather
            // than left over from an earlier row.
            holder.layoutJieMengTitle.setText("");
            holder.layoutJieMengDesc.setText("");
            holder.layoutJieMengLL.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Example: three entries give three rows; zero entries give one row, which setLife blanks.
        return jieMengDatas.size()==0?1:jieMengDatas.size();
    }




    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Looks up the row's three views once, when the row is created, so binding does not search the
     * view tree again.
     */
    public static class LifeHolder extends RecyclerView.ViewHolder {//声明保存的内容

        private LinearLayoutCompat layoutJieMengLL;

        private TextView layoutJieMengDesc;

        private TextView layoutJieMengTitle;

        LifeHolder(@NonNull View itemView) {
            super(itemView);

            layoutJieMengLL=itemView.findViewById(R.id.layoutJieMeng_LL);

            layoutJieMengDesc=itemView.findViewById(R.id.layoutJieMeng_Desc);

            layoutJieMengTitle=itemView.findViewById(R.id.layoutJieMeng_Title);


        }
    }


    /**
     * Stores the callback. Passing null makes taps do nothing, because setLife checks for null
     * before calling it.
     */
    public void setOnItemClickListener(AdapterSuanMingLiuNian.OnItemClickListener clickListener) {//2、实例化接口监听
        this.listener = clickListener;
    }


    public interface OnItemClickListener {//1、定义接口监听回调
        void onClick(int position);
    }
}
