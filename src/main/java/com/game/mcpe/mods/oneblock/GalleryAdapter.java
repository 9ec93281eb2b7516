/*
 * Feeds a list of slider items to an auto image slider, and Glide loads each item's image URL into
 * its view holder. The adapter keeps the caller's list itself, not a copy, so deleteItem and
 * addItem change that list too. Every mutator calls notifyDataSetChanged so the slider redraws.
 */
package com.game.mcpe.mods.oneblock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends SliderViewAdapter<SliderAdapterVH> {

    private Context context;
    private List<SliderItem> mSliderItems = new ArrayList<>();

    public GalleryAdapter(Context context, List<SliderItem> mSliderItems) {
        this.context = context;
        this.mSliderItems = mSliderItems;
    }

    public void renewItems(List<SliderItem> mSliderItems) {
        this.mSliderItems = mSliderItems;
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..getCount()-1; List.remove throws for any other value.
     */
    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(SliderItem sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        return new SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider, null));
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {

        SliderItem sliderItem = mSliderItems.get(position);

        // The spinner drawable shows as a thumbnail until the real image arrives, which then
        // cross-fades in, scaled to fit inside the view.
        Glide.with(context)
                .load(sliderItem.getImageUrl())
                .thumbnail(Glide.with(context).load(R.drawable.spinner))
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.imageViewBackground);
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }
}
