/*
 * Declares the callback for a card click, giving its view and position.
 */
package com.game.mcpe.mods.oneblock;

import android.view.View;

public class AppsAdapter {

    public interface OnCardClickListener {
        void onCardClick(View view, int position);
    }
}
