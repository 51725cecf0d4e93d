package config

import androidx.recyclerview.widget.DiffUtil
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel

/**
 * The item callback of ListAdapter. The list rows are plain model objects without ids, so an item
 * is the same item, with the same contents, only as the same object.
 */
class DiffConfig1 : DiffUtil.ItemCallback<BaseListViewModel>() {
    override fun areItemsTheSame(oldItem: BaseListViewModel, newItem: BaseListViewModel): Boolean = oldItem === newItem

    override fun areContentsTheSame(oldItem: BaseListViewModel, newItem: BaseListViewModel): Boolean = oldItem == newItem
}
