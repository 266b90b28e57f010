/*
 * Binds ComicDataItem entries to rows of the layout passed in, putting each item's name into
 * tv_title.
 */
package com.calronix.achilles.view.adapter

import com.calronix.achilles.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvorix.sdk.helper.ComicDataItem

/**
 * The comic list: one name per row.
 */
class HomeDataAdapter(layoutResId: Int) : BaseQuickAdapter<ComicDataItem, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ComicDataItem) {
        holder.setText(R.id.tv_title, item.name)
    }
}
