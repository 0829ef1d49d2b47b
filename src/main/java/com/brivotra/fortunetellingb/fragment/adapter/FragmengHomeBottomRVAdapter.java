/*
 * Lists article titles from the shared article list in MainApplication. Tapping a row opens
 * ActivityWenZhangDetails with that article's title and link in the extras "title" and "url". The
 * constructor asks UtilsNet for page "1" when the shared list is empty. Binding reads the shared
 * list directly. If the list is empty at bind time, the row requests page "1" itself through
 * RetrofitTool and is filled in only when the response reports success. The row count and the
 * bound data both come from the same shared list, so they stay in step as long as it is not
 * changed without notifying the adapter.
 */
package com.brivotra.fortunetellingb.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.MainApplication;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.activity.ActivityWenZhangDetails;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.UtilsNet;
import com.brivotra.fortunetellingb.net.entiy.EntiyArtcle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FragmengHomeBottomRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to start the details activity from a tap.
     */
    private Context mContext;

    public FragmengHomeBottomRVAdapter(Context context){
        this.mContext=context;
        // 共享文章列表为空时（启动时的请求未返回或失败）没有行可绑定，这里取第一页并刷新本列表。
        if (MainApplication.getInstance().getEntiyArtcle().size()==0) {
            // The adapter itself is passed, so the request must run after construction is
            // complete. Only page "1" is asked for.
            UtilsNet.getInstance(context).getHomeWenZhang("1", null, this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FragmengHomeBottomHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        setFragmengHomeBottomHolder((FragmengHomeBottomHolder)holder,position);
    }

    /**
     * Uses the shared list when it has entries. Otherwise it loads page "1" for this one row.
     */
    private void setFragmengHomeBottomHolder(final FragmengHomeBottomHolder holder, final int position) {

        if(MainApplication.getInstance().getEntiyArtcle()!=null&&MainApplication.getInstance().getEntiyArtcle().size()!=0) {
            holder.fragmentHomeListsTitle.setText(MainApplication.getInstance().getEntiyArtcle().get(position).getTitle());

            // Title and link are read from the shared list when the row is tapped, not when it is
            // bound. A tap therefore uses whatever the list holds at that index at that moment.
            holder.fragmentHomeListsLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, ActivityWenZhangDetails.class);
                    intent.putExtra("title", MainApplication.getInstance().getEntiyArtcle().get(position).getTitle());
                    intent.putExtra("url", MainApplication.getInstance().getEntiyArtcle().get(position).getLink());
                    mContext.startActivity(intent);
                }
            });
        }else {
            // Each row bound while the shared list is empty starts its own request. The request
            // runs on the io scheduler, and its result is delivered on the main thread, where the
            // row's views can be changed.
            RetrofitTool.getAppInstance().getArtcle("1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EntiyArtcle>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EntiyArtcle entiyArtcle) {
                            // Only a success flag of 1 updates the row; any other value leaves the
                            // row as it was. The row's position is the index into the response
                            // items, so the response must hold more items than that position.
                            if(entiyArtcle.getSuccess() == 1){
                                holder.fragmentHomeListsTitle.setText(entiyArtcle.getData().getItems().get(position).getTitle());

                                // This listener reads the title and link from this response
                                // object, not from the shared list.
                                holder.fragmentHomeListsLinearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(mContext, ActivityWenZhangDetails.class);
                                        intent.putExtra("title", entiyArtcle.getData().getItems().get(position).getTitle());
                                        intent.putExtra("url",entiyArtcle.getData().getItems().get(position).getLink());
                                        mContext.startActivity(intent);
                                    }
                                });

                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared article list, so an empty list shows no rows
        // until the fetch started in the constructor fills it.
        return MainApplication.getInstance().getEntiyArtcle().size()==0?0:MainApplication.getInstance().getEntiyArtcle().size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Finds the row container and its two text views once per created row.
     */
    public static class FragmengHomeBottomHolder extends RecyclerView.ViewHolder {//声明保存的内容

        LinearLayout fragmentHomeListsLinearLayout;
        TextView fragmentHomeListsTitle,fragmentHomeListsDate;

        FragmengHomeBottomHolder(@NonNull View itemView) {
            super(itemView);
            fragmentHomeListsLinearLayout=itemView.findViewById(R.id.fragmentHome_Lists_LinearLayout);
            fragmentHomeListsTitle=itemView.findViewById(R.id.fragmentHome_Lists_Title);
            fragmentHomeListsDate=itemView.findViewById(R.id.fragmentHome_Lists_Date);

        }
    }
}
