/*
 * Holds the views of one image-slider page, looked up by resource id once when the holder is
 * built, so the slider adapter can fill each page without searching the layout again.
 */
package com.game.mcpe.mods.oneblock;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarteist.autoimageslider.SliderViewAdapter;

class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
    View itemView;
    ImageView imageViewBackground;
    ImageView imageGifContainer;
    TextView textViewDescription;
    Button button;

    public SliderAdapterVH(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Any of these lookups returns null when the inflated page layout lacks that id.
        imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
        imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
        textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
        button = itemView.findViewById(R.id.button);
    }
}
