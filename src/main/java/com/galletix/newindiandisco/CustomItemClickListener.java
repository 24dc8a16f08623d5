/*
 * Reports a tapped list row's view and adapter position to its owner.
 */
package com.galletix.newindiandisco;

import android.view.View;

public interface CustomItemClickListener {
    public void onItemClick(View v, int position);
}
