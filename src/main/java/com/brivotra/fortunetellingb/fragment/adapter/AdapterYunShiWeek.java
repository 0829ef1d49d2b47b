/*
 * Shows rows that each hold a text from the first list and three numbers, converted to text, from
 * the other three lists. The constructor turns the three integer lists into strings and puts a
 * fixed label at the front of each. As a result, row 0 shows the labels and row n shows the
 * numbers at index n-1. The row count comes only from the first list.
 */
package com.brivotra.fortunetellingb.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterYunShiWeek extends RecyclerView.Adapter<AdapterYunShiWeek.ViewHolder> {
    private Context mContext;

    private List<String> textsA=new ArrayList<>();
    private List<String> textssB=new ArrayList<>();
    private List<String> textssC=new ArrayList<>();
    private List<String> textssD=new ArrayList<>();

    /**
     * textsC and textsD must hold at least as many entries as textsB, or the loop throws. textsA
     * is kept by reference and may have at most one more entry than textsB. Example: textsA with 8
     * entries and 7 numbers per list gives row 0 the labels and rows 1 to 7 the numbers at indexes
     * 0 to 6.
     */
    public AdapterYunShiWeek(Context context, List<String> textsA,List<Integer> textsB, List<Integer> textsC,List<Integer> textsD){
        this.mContext=context;
        this.textsA=textsA;

        for (int i=0;i<textsB.size();i++){
            this.textssB.add(String.valueOf(textsB.get(i)));
            this.textssC.add(String.valueOf(textsC.get(i)));
            this.textssD.add(String.valueOf(textsD.get(i)));
        }

        // Inserted after the loop so that index 0 holds the label and every converted number moves
        // up by one.
        this.textssB.add(0,"财运：");
        this.textssC.add(0,"姻缘运：");
        this.textssD.add(0,"事业运：");
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定列表界面
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_yunshi_week_item, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

       // Each position reads the same index in all four lists, which the constructor has made line
       // up.
       holder.layoutYunShiWeekA.setText(this.textsA.get(position));

       holder.layoutYunShiWeekB.setText(this.textssB.get(position));
       holder.layoutYunShiWeekC.setText(this.textssC.get(position));
       holder.layoutYunShiWeekD.setText(this.textssD.get(position));

    }

    @Override
    public int getItemCount() {
        // Only textsA decides the row count; an empty textsA shows no rows even though the label
        // lists are never empty.
        return textsA.size()==0?0:textsA.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView layoutYunShiWeekA,layoutYunShiWeekB,layoutYunShiWeekC,layoutYunShiWeekD;
        public ViewHolder(View itemView) {
            super(itemView);

            layoutYunShiWeekA=itemView.findViewById(R.id.layoutYunShiWeekA);
            layoutYunShiWeekB=itemView.findViewById(R.id.layoutYunShiWeekB);
            layoutYunShiWeekC=itemView.findViewById(R.id.layoutYunShiWeekC);
            layoutYunShiWeekD=itemView.findViewById(R.id.layoutYunShiWeekD);

        }

    }
}
