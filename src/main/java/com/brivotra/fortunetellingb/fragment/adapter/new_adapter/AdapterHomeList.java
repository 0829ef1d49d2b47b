/*
 * Binds each home-list item into layout_home_e_list_item through BaseQuickAdapter, which holds the
 * list given to the constructor and calls convert once for each row it shows.
 */
package com.brivotra.fortunetellingb.fragment.adapter.new_adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.net.entiy.EntiyHomeList;
import com.brivotra.fortunetellingb.utils.UtilsGlide;

import java.util.List;

public class AdapterHomeList extends BaseQuickAdapter<EntiyHomeList.DataBean.ItemsBean, BaseViewHolder> {

    public AdapterHomeList(List<EntiyHomeList.DataBean.ItemsBean> data) {
        super(R.layout.layout_home_e_list_item, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, EntiyHomeList.DataBean.ItemsBean entiy) {
        // Loads the item's image address into the icon through the UtilsGlide singleton with an
        // empty last argument, then fills the two text lines from the title and the content.
        UtilsGlide.getInstance().setImage(mContext, entiy.getImage(), baseViewHolder.getView(R.id.fragmentHome_ListItemIcon), "");
        baseViewHolder.setText(R.id.fragmentHome_ListItemTitleA, entiy.getTitle());
        baseViewHolder.setText(R.id.fragmentHome_ListItemTitleB, entiy.getContent());


    }
}
