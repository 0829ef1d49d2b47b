/*
 * Lists orders from the shared list returned by MainApplication.getInstance().getLifeDatas(). The
 * list is read afresh on every bind and every count, and no copy is kept. Each row shows the
 * order's type, date, number, service and price, with a button label chosen by status. Taps on the
 * row's frame go to a listener together with the row position. When the shared list is empty, one
 * row is shown with only its empty-state text visible.
 */
package com.brivotra.fortunetellingb.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.MainApplication;
import com.brivotra.fortunetellingb.R;

public class AdapterOrder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Null until setOnItemClickListener is called. Each tap checks it before calling it.
     */
    private AdapterSuanMingLiuNian.OnItemClickListener listener;

    public AdapterOrder(Context context) {
        mContext=context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterOrder.LifeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setLife((AdapterOrder.LifeHolder) holder,position);
    }

    private void setLife(AdapterOrder.LifeHolder holder , final int position){
        // The list is taken from the application singleton on each use. A change to it therefore
        // appears at the next bind once the adapter is notified.
        if(MainApplication.getInstance().getLifeDatas()!=null&&MainApplication.getInstance().getLifeDatas().size()!=0){

            // A status of exactly 10 selects the first button label, and any other status gets the
            // second.
            if(MainApplication.getInstance().getLifeDatas().get(position).getStatus() == 10) {
                holder.activityOrderToDetails.setText("继续支付");
            } else {
                holder.activityOrderToDetails.setText("订单详情");
            }

            // Both visibilities are set on every bind because a recycled holder may last have
            // shown the empty state.
            holder.activityOrderNull.setVisibility(View.GONE);
            holder.activityOrderFrame.setVisibility(View.VISIBLE);

            holder.itemOrderType.setText(String.valueOf(MainApplication.getInstance().getLifeDatas().get(position).getSs()));

            holder.itemOrderDate.setText(String.valueOf(MainApplication.getInstance().getLifeDatas().get(position).getDate()));

            holder.itemOrderID.setText(String.valueOf(MainApplication.getInstance().getLifeDatas().get(position).getNum()));

            holder.itemOrderSvc.setText(String.valueOf(MainApplication.getInstance().getLifeDatas().get(position).getSvc()));

            // The price is turned into text with String.valueOf, then a space and the currency
            // suffix are added.
            holder.itemOrderPay.setText(String.valueOf(MainApplication.getInstance().getLifeDatas().get(position).getPrice())+" 元");

            // The lambda captures the bind-time position, so the callback receives that order's
            // index in the shared list.
            holder.activityOrderFrame.setOnClickListener(view -> {
                if (listener != null) {

                    listener.onClick(position);//内部的接口回调方法需要外部来实现，在外部重写这个方法来完成具体实现
                }
            });

        }else {
            // The frame is hidden with GONE, so any listener still set on it from an earlier bind
            // cannot be tapped.
            holder.activityOrderNull.setVisibility(View.VISIBLE);
            holder.activityOrderFrame.setVisibility(View.GONE);
        }

    }
    @Override
    public int getItemCount() {
        // Example: four orders give four rows; zero orders give one row, which setLife turns into
        // the empty-state view.
        return MainApplication.getInstance().getLifeDatas().size()==0?1: MainApplication.getInstance().getLifeDatas().size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Finds the frame, the five detail texts, the button label and the empty-state text once per
     * created row.
     */
    public static class LifeHolder extends RecyclerView.ViewHolder {//声明保存的内容

        private FrameLayout activityOrderFrame;

        private TextView itemOrderType, itemOrderDate, itemOrderID, itemOrderSvc, itemOrderPay, activityOrderToDetails,activityOrderNull;

        LifeHolder(@NonNull View itemView) {
            super(itemView);

            activityOrderFrame=itemView.findViewById(R.id.activityOrder_Frame);

            itemOrderType =itemView.findViewById(R.id.itemOrder_Type);
            itemOrderSvc =itemView.findViewById(R.id.itemOrder_Svc);
            itemOrderDate =itemView.findViewById(R.id.itemOrder_Date);
            itemOrderID =itemView.findViewById(R.id.itemOrder_ID);
            itemOrderPay =itemView.findViewById(R.id.itemOrder_Pay);
            activityOrderToDetails =itemView.findViewById(R.id.activityOrder_ToDetails);
            activityOrderNull =itemView.findViewById(R.id.activityOrder_Null);


        }
    }

     /**
      * Stores the callback. Null makes taps do nothing, since setLife checks it first.
      */
     public void setOnItemClickListener(AdapterSuanMingLiuNian.OnItemClickListener clickListener) {//2、实例化接口监听
     this.listener = clickListener;
      }

    public interface OnItemClickListener {//1、定义接口监听回调
        void onClick(int position);
     }
}
