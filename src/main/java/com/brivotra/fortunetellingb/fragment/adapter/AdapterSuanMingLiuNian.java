/*
 * Shows rows built from two parallel string lists: the title at position i from one list and the
 * time at position i from the other. It tells a registered listener which row's layout was tapped.
 * The row count follows the title list alone. The time list must therefore hold at least as many
 * entries as the title list, or binding throws IndexOutOfBoundsException.
 */
package com.brivotra.fortunetellingb.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterSuanMingLiuNian extends RecyclerView.Adapter<AdapterSuanMingLiuNian.ViewHolder> {
    private Context mContext;
    private List<String> title=new ArrayList<>();
    private List<String> time=new ArrayList<>();
    private  OnItemClickListener listener;

    /**
     * Both lists are kept by reference and neither is copied, so the caller must notify the
     * adapter after changing them.
     */
    public AdapterSuanMingLiuNian(Context context,List<String> list,List<String> time){
        this.mContext=context;
        this.title=list;
        this.time=time;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_suanming_liunian, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 绑定界面数据的时候为其设置监听
        holder.layoutLiuNianTitle.setText(title.get(position));
        holder.layoutLiuNianTime.setText(time.get(position));

        // Each bind sets a fresh listener, replacing the one from any earlier row this recycled
        // holder showed. It carries the bind-time position.
        holder.layoutLiuNianLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns the number of titles, so an empty title list shows no rows whatever the time
        // list holds.
        return title.size()==0?0:title.size();
    }

    /**
     * Holds the row container and its two text views, found once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView layoutLiuNianTitle,layoutLiuNianTime;
        LinearLayout layoutLiuNianLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutLiuNianLinearLayout = itemView.findViewById(R.id.layoutLiuNianLinearLayout);
            layoutLiuNianTitle=itemView.findViewById(R.id.layoutLiuNianTitle);
            layoutLiuNianTime=itemView.findViewById(R.id.layoutLiuNianTime);

        }

    }

    /**
     * Callers implement this to receive the adapter position of a tapped row. AdapterJieMeng and
     * AdapterOrder also use it as their listener type.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {//2、实例化接口监听
        this.listener = clickListener;
    }

}
